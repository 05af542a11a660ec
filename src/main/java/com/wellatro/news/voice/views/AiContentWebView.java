/*
 * A web view nested inside a scrolling parent that keeps vertical drags for itself until its
 * content reaches an edge. On ACTION_DOWN it asks the parent not to intercept. During moves of
 * more than 10 pixels it hands the gesture back once it cannot scroll further in the drag
 * direction. On up or cancel it always releases the parent.
 */
package com.wellatro.news.voice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.ui.content.web.YdContentWebView;

public class AiContentWebView extends YdContentWebView {

    /**
     * Y of the last ACTION_DOWN; moves never update it, so each move is measured from where the
     * finger first landed.
     */
    public float lastTouchY;

    public AiContentWebView(@NonNull Context context) {
        super(context);
    }

    public AiContentWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiContentWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claims the gesture from the start so an outer scroller cannot steal the first moves.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // Finger dragged down past 10 px (e.g. down at 100, move at 115) scrolls content
                // toward the top, so at offset 0 the parent may take over.
                if (currentY > lastTouchY && currentY - lastTouchY > 10) {
                    if (!canScrollUp()) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (currentY < lastTouchY && lastTouchY - currentY > 10) {
                    if (!canScrollDown()) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    public final boolean canScrollUp() {
        return computeVerticalScrollOffset() > 0;
    }

    public final boolean canScrollDown() {
        // With range 3000 and height 1000, the view can scroll down while its offset is below
        // 2000.
        return computeVerticalScrollOffset() < (computeVerticalScrollRange() - getHeight());
    }

}
