/*
 * Static helpers that forward a content description or tooltip to a SupportMenuItem and return the
 * MenuItem that the call gives back, so callers can keep chaining.
 */
package unnamed;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {

    public static MenuItem setContentDescriptionCompat(final SupportMenuItem menuItem,
                                                       final CharSequence contentDescription) {
        return menuItem.setContentDescription(contentDescription);
    }

    public static MenuItem setTooltipTextCompat(final SupportMenuItem menuItem,
                                                final CharSequence tooltipText) {
        return menuItem.setTooltipText(tooltipText);
    }

}
