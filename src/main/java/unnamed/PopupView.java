/*
 * Contract for a popup that is shown in a context, reports progress and takes a listener.
 */
package unnamed;

import android.content.Context;

public interface PopupView {
    void show(Context context);
    void setProgress(int progress);
    boolean isShowing();
    void setListener(DocInfoParser confirmListener);
}
