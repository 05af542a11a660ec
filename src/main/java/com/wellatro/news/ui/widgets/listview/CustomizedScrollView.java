/*
 * A ScrollView that passes up touches falling inside a vertical band of its content, so they go to
 * its children instead of scrolling it. The band comes from the ignore_top and ignore_bottom
 * attributes or from setIgnoreArea, and both touch methods apply the same test.
 */
package com.wellatro.news.ui.widgets.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.wellatro.news.R;

public class CustomizedScrollView extends ScrollView {
    public int mIgnoreTop;
    public int mIgnoreBottom;

    public CustomizedScrollView(Context context) {
        // Without attributes both bounds stay 0, so nothing is ignored until setIgnoreArea sets a
        // positive bottom.
        super(context);
    }

    public CustomizedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getIgnoreSettings(context, attrs);
    }

    public CustomizedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getIgnoreSettings(context, attrs);
    }

    public final void getIgnoreSettings(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.wellatro_attr);
        mIgnoreTop = array.getDimensionPixelSize(R.styleable.wellatro_attr_ignore_top, 0);
        mIgnoreBottom = array.getDimensionPixelSize(R.styleable.wellatro_attr_ignore_bottom, 0);
        array.recycle();
    }

    public void setIgnoreArea(int top, int bottom) {
        mIgnoreTop = top;
        mIgnoreBottom = bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIgnoreBottom > 0) {
            // The touch is moved into content coordinates by adding the scroll offset. Example:
            // top 100, bottom 400, scrollY 200 and a touch at 150 give 350, inside the open band,
            // so false is returned.
            int y = (int) ev.getY() + getScrollY();
            if (y < mIgnoreBottom && y > mIgnoreTop) {
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIgnoreBottom > 0) {
            int y = (int) ev.getY() + getScrollY();
            if (y < mIgnoreBottom && y > mIgnoreTop) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
