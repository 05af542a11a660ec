/*
 * A RelativeLayout that watches vertical drags passing through onInterceptTouchEvent. It reports
 * each MOVE more than 20 px below or above the DOWN point to an OnScrollListener, and it leaves
 * interception to the default RelativeLayout behaviour.
 */
package com.wellatro.news.ui.navibar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SwipeListenerView extends RelativeLayout {

    public static final String TAG = SwipeListenerView.class.getSimpleName();

    /**
     * Y of the last ACTION_DOWN, the reference point for every MOVE that follows.
     */
    public float mDownY;
    public OnScrollListener mScrollListener;

    public interface OnScrollListener {
        void onScrollUp();

        void onScrollDown();
    }


    public SwipeListenerView(Context context) {
        super(context);
    }

    public SwipeListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                // Fires on every MOVE beyond 20 px, so one drag can call the listener many times;
                // a down at 100 and a move to 125 calls onScrollDown.
                if (moveY - mDownY > 20 && mScrollListener != null) {
                    mScrollListener.onScrollDown();

                } else if (mDownY - moveY > 20 && mScrollListener != null) {
                    mScrollListener.onScrollUp();
                }

                break;
            case MotionEvent.ACTION_UP:
                float upY = event.getY();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false, so touches that reach this view itself are not consumed.
        return false;
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }
}
