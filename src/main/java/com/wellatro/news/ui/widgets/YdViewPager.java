/*
 * A ViewPager whose touch handling can be switched off. When vertical scrolling is disabled, it
 * also claims gestures that move more vertically than horizontally, so its children don't receive
 * them. It records the raw x of each gesture start for getStartX. IllegalArgumentException from
 * the base touch handling is caught, and the event is refused.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class YdViewPager extends ViewPager {
    public float mStartX;

    public void setEnableTouch(boolean bEnable) {
        mbEnableTouch = bEnable;
    }

    public boolean mbEnableTouch = true;
    // when disabled, mostly vertical moves are intercepted by the pager
    public boolean mEnableVerticalScroll = true;

    public YdViewPager(Context context) {
        super(context);
    }

    public YdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float lastX = 0;
    public float lastY = 0;
    public boolean isVerticalScroll = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:{
                lastX = ev.getX();
                lastY = ev.getY();
                // The flag is reset at each down, so it describes only the current gesture.
                isVerticalScroll = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Deltas are measured from the down point, not from the last move; e.g. a down at
                // (100, 100) and a move to (110, 140) give 10 by 40, marked vertical.
                float deltaX = Math.abs(ev.getX() - lastX);
                float deltaY = Math.abs(ev.getY() - lastY);
                if(!mEnableVerticalScroll && deltaY > deltaX){
                    // Once set, the flag stays true for the rest of the gesture.
                    isVerticalScroll = true;
                }
                break;
            }
        }

        try {
            if(mbEnableTouch){
                // ViewPager's own horizontal-drag decision is checked first.
                boolean ret = super.onInterceptTouchEvent(ev);
                if(ret){
                    return true;
                }
                // also intercept vertical moves when vertical scroll is disabled
                if(isVerticalScroll){
                    return true;
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (mbEnableTouch) {
                // Once intercepted, vertical moves also reach ViewPager's own touch handling.
                return super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen x of the gesture start, recorded before children see the event.
            mStartX = event.getRawX();
        }
        return super.dispatchTouchEvent(event);
    }

    public float getStartX() {
        return mStartX;
    }

    public void setEnableVerticalScroll(boolean enable){
        mEnableVerticalScroll = enable;
    }

}
