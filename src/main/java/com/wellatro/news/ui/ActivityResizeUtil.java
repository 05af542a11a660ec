/*
 * Keeps the activity's content view sized to the visible window area. assistActivity registers a
 * global-layout listener on the first child of android.R.id.content. On each layout pass,
 * possiblyResizeChildOfContent compares the height from computeUsableHeight with the last height
 * seen. When the height has changed, it writes a new height into the child's FrameLayout params
 * and requests layout.
 */
package com.wellatro.news.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ActivityResizeUtil {
    public final View mChildOfContent;
    public int usableHeightPrevious;
    public final FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The instance is reachable only through the listener it registers, so the caller needs no
        // reference to it.
        new ActivityResizeUtil(activity);
    }

    public ActivityResizeUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public final void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = (rootViewHeight - usableHeightNow);
            // Both branches yield usableHeightNow, since rootViewHeight - (rootViewHeight -
            // usableHeightNow) equals it; e.g. root 2000 and usable 1200 give a difference of 800
            // > 500 and a height of 1200.
            if (heightDifference > (rootViewHeight / 4)) {
                frameLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightNow;
            }
            mChildOfContent.requestLayout();
            // Storing the height makes later layout passes with no change do nothing, so
            // requestLayout does not keep retriggering this listener.
            usableHeightPrevious = usableHeightNow;
        }
    }

    public final int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // With translucent status bar support, the height is measured from the screen top
        // (r.bottom); otherwise it is the visible frame's own height (r.bottom - r.top).
        return SystemBarUtils.supportTranslucentStatusBar() ? r.bottom : (r.bottom - r.top);
    }
}
