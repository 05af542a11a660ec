/*
 * Resizes the activity's content view to the height that stays visible while the soft keyboard is
 * open. The constructor finds the first child of the content frame and registers a global layout
 * listener that calls possiblyResizeChildOfContent on every layout pass. That method compares the
 * visible frame height from computeUsableHeight with the last seen value. When the height has
 * changed, it rewrites the child's layout height and requests a new layout.
 */
package com.wellatro.news.paikeupload.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

/**
 * android 软键盘的bug导致layout 异常
 */
public class AndroidBug5497Workaround {
    public int usableHeightPrevious;
    public Handler handler = new Handler();
    public View mChildOfContent;
    public FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The new instance is not stored, but the layout listener registered in the constructor
        // keeps it reachable through the view's tree observer.
        new AndroidBug5497Workaround(activity);
    }

    public AndroidBug5497Workaround(Activity activity) {
        // setContentView must already have run, or the content frame has no child at index 0.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> AndroidBug5497Workaround.this.possiblyResizeChildOfContent());
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public final void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Comparing with the previous height skips the many layout passes that do not change the
        // visible frame.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as open when more than a quarter of the root height is hidden;
            // for example, with a root of 2000 and a visible height of 1200, the difference is
            // 800, which is more than 500, so the height becomes 1200.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                //主要是修改在键盘遮住此处的网页时改变父容器的高度
                handler.postDelayed(() -> mChildOfContent.requestLayout(), 150);
            } else {
                // With the keyboard closed, for example a visible height of 1900 against a root of
                // 2000, the difference of 100 is too small, so the view gets the full root height
                // again.
                frameLayoutParams.height = usableHeightSansKeyboard;
                mChildOfContent.requestLayout();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    public final int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // visible frame height
        return (r.bottom - r.top);
    }

}
