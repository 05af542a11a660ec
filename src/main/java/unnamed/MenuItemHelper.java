/*
 * Static pass-throughs that set a tooltip or content description on a SupportMenuItem and return
 * the MenuItem that call returns.
 */
package unnamed;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {
    public static MenuItem setTooltipText(SupportMenuItem menuItem, CharSequence text){
        return menuItem.setTooltipText(text);
    }
    public static MenuItem setContentDescription(SupportMenuItem menuItem, CharSequence text){
        return menuItem.setContentDescription(text);
    }
}
