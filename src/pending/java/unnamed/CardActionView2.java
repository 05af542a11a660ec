/*
 * View contract for card actions: a result callback, tip display, reset and a loading toggle.
 */
package unnamed;

import android.view.View;

public interface CardActionView2 {
    void setActionListener(ScreenshotUtils.ResultCallback callback);

    void showActionTip(View button, String title, String tips);

    void reset();

    void setLoading(boolean isPlaying);
}
