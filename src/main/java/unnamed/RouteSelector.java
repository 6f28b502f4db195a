/*
 * Chooses the proxies for a connection to one address and records routes that fail. The
 * constructor settles the proxy list right away: the address's own proxy if one is set, otherwise
 * the proxy selector's answer, otherwise a direct connection. hasNextProxy walks that list by
 * nextProxyIndex, and Selection offers the same cursor pattern over a list of routes.
 * connectFailed reports proxy failures back to the selector and adds the route to the shared
 * FailedRouteSet.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Route;

public final class RouteSelector {

  /**
   * A batch of routes with a cursor; hasNext stays true until nextRouteIndex reaches the list
   * size.
   */
  public static final class Selection {
    public final List<Route> routes;
    public int nextRouteIndex = 0;

    public Selection(List<Route> routes) {
      this.routes = routes;
    }

    public boolean hasNext() {
      return nextRouteIndex < routes.size();
    }
  }

  public final Address address;
  public final FailedRouteSet routeDatabase;
  public final Call call;
  public final EventListener eventListener;

  /**
   * The constructor always replaces this with a non-empty list.
   */
  public List<Proxy> proxies = Collections.emptyList();

  public int nextProxyIndex;

  public List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();

  public final List<Route> failedRoutes = new ArrayList<>();

  public RouteSelector(
      Address address, FailedRouteSet routeDatabase, Call call, EventListener eventListener) {
    this.address = address;
    this.routeDatabase = routeDatabase;
    this.call = call;
    this.eventListener = eventListener;

    HttpUrl url = address.url();
    Proxy proxy = address.proxy();
    if (proxy != null) {
      proxies = Collections.singletonList(proxy);
    }
    else {
      List<Proxy> proxiesOrNull = address.proxySelector().select(url.uri());
      // A null or empty answer from the selector falls back to Proxy.NO_PROXY, so there is always
      // at least one proxy to try.
      if (proxiesOrNull != null && !proxiesOrNull.isEmpty())
        proxies = ListUtils.immutableCopy(proxiesOrNull);
      else
        proxies = ListUtils.immutableListOf(Proxy.NO_PROXY);
    }
    nextProxyIndex = 0;
  }

  /** Returns true if there's another set of routes to attempt. */
  public boolean hasNext() {
    // Also true while this selector's failedRoutes list has entries left to retry, even after
    // every proxy is used.
    return hasNextProxy() || !failedRoutes.isEmpty();
  }


  /** Returns true if there's another proxy to try. */
  public final boolean hasNextProxy() {
    return nextProxyIndex < proxies.size();
  }

  public void connectFailed(Route failedRoute, IOException failure) {
    // Direct routes are not reported, because the proxy selector only tracks failures of actual
    // proxies.
    if (failedRoute.proxy().type() != Proxy.Type.DIRECT && address.proxySelector() != null) {
      // Flag the failure with the proxy selector.
      address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
    }
    // Synchronizes on the shared set so that calls from several threads do not interleave their
    // additions.
    synchronized(routeDatabase) {
      routeDatabase.failedRoutes.add(failedRoute);
    }
  }

}
