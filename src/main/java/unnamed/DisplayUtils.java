/*
 * Converts dp to unrounded pixels by multiplying by the display density; at density 2.0, 8dp
 * becomes 16.0px.
 */
package unnamed;

import android.content.Context;

public class DisplayUtils {
    public static float dpToPx(Context c, float dp) {
        return dp * c.getResources().getDisplayMetrics().density;
    }
}
