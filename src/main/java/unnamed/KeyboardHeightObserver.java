/*
 * Resizes an activity's first content child so it fits above the soft keyboard. The constructor
 * registers a global layout listener on that child. On each layout pass the visible window height
 * is compared with the last one seen, and when it changed the child's layout height is set and a
 * new layout is requested.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardHeightObserver {

    public View contentView;
    public int previousVisibleHeight;
    public FrameLayout.LayoutParams contentLayoutParams;
    public Handler handler = new Handler();


    public KeyboardHeightObserver(Activity activity) {
        // Takes the first child of the window's content frame, so the activity must already have
        // set its content view.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            onLayoutChanged();
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new KeyboardHeightObserver(activity);
    }

    private void onLayoutChanged() {
        checkKeyboardVisibility();
    }

    private void requestContentLayout() {
        contentView.requestLayout();
    }

    public final int getVisibleHeight() {
        Rect visibleBounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleBounds);
        return visibleBounds.bottom - visibleBounds.top; // visible frame height
    }

    public final void checkKeyboardVisibility() {
        int currentVisibleHeight = getVisibleHeight();
        if (currentVisibleHeight != previousVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int keyboardHeight = screenHeight - currentVisibleHeight;
            // Treats the gap as a keyboard only when it exceeds a quarter of the root height. With
            // root 2000 and visible 1200 the gap is 800 > 500, so the height becomes 1200; with
            // visible 1900 the gap is 100 and the height goes back to 2000.
            if (keyboardHeight > (screenHeight / 4)) {
                contentLayoutParams.height = screenHeight - keyboardHeight;
                handler.postDelayed(() -> {
                    requestContentLayout();
                }, 150); // relayout after 150 ms
            } else {
                contentLayoutParams.height = screenHeight;
                contentView.requestLayout();
            }
            previousVisibleHeight = currentVisibleHeight;
        }
    }
}
