/*
 * A ScrollView whose scrolling can be switched off. The public scrollable flag, set through
 * setScrollingEnabled, gates both its own touch handling and its interception of child touches.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    public boolean scrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call this method to lock or unlock this ScrollView
     */
    public void setScrollingEnabled(boolean value) {
        this.scrollable = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When locked, ACTION_DOWN returns false, so the view declines the gesture and
                // receives none of that gesture's later events. Other actions still go to
                // ScrollView.
                if (scrollable) {
                    return super.onTouchEvent(ev);
                } else {
                    return scrollable;
                }
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked it never intercepts, so child views keep the touch stream instead of the
        // scroll view taking it over.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
