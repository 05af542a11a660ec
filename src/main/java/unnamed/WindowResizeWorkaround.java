/*
 * Resizes an activity's content view to the visible window area as the soft keyboard appears and
 * hides. The constructor registers a global-layout listener on the first child of
 * android.R.id.content. On each layout pass, resizeContent measures the visible frame. Only when
 * that height differs from the last pass does it set the child's layout height and request a new
 * layout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeWorkaround {

    public final FrameLayout.LayoutParams contentLayoutParams;
    public final View contentView;
    /**
     * Starts at 0, so the first layout pass with a nonzero usable height always resizes.
     */
    public int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new WindowResizeWorkaround(activity);
    }

    public WindowResizeWorkaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent();
            }
        });
        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView .getLayoutParams();
    }

    /**
     * 计算可用高度
     */
    public final int computeUsableHeight() {
        Rect cacheRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(cacheRect);
        // When isSdkAtLeastKitKat is true it returns the frame's bottom edge, counted from the top
        // of the screen; otherwise it returns bottom minus top.
        return StatusBarUtil.isSdkAtLeastKitKat() ? cacheRect.bottom : (cacheRect.bottom - cacheRect.top);
    }

    /**
     * Called on global layout; resizes the content when the usable height changes.
     */
    public final void resizeContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root height 1920 and usable height 1100 give a difference of 820, above a
            // quarter (480), so the height becomes 1920 − 820 = 1100. The else branch also assigns
            // the usable height, so both branches give the same value.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                /* keyboard probably just became visible
                 * 键盘高度正好显示布局
                 */
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                /* keyboard probably just became hidden
                 * 全屏高度
                 */
                contentLayoutParams.height = usableHeightNow;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
