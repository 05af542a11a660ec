/*
 * Callback that receives window inset rectangles.
 */
package unnamed;

import android.graphics.Rect;

public interface FitSystemWindowsListener {
    public void onFitSystemWindows(Rect insets);
}
