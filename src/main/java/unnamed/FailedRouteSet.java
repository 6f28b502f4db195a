/*
 * Holds failed okhttp3 routes in insertion order; removal synchronizes on this instance.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

public final class FailedRouteSet {
    public final Set<Route> failedRoutes = new LinkedHashSet<>();

    public synchronized void removeFailedRoute(Route failedRoute) {
        failedRoutes.remove(failedRoute);
    }

}
