/*
 * Sizes a view pager to the height of the page registered for its current position, and can stop
 * touches from paging it. Callers register pages with setObjectForPosition. onMeasure measures the
 * current page with no height limit, caches the result in pageHeight and forces the pager to
 * exactly that height. resetHeight switches the current position and writes the cached pageHeight
 * into the layout params.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellatro.news.ui.widgets.YdViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class YdBoliVIewPager extends YdViewPager {

    public int pageHeight = 0;
    public int position;
    public HashMap<Integer, View> viewsByPosition = new LinkedHashMap<>();

    public boolean scrollable = true;

    public YdBoliVIewPager(Context context) {
        super(context);
    }

    public void resetHeight(int position) {
        this.position = position;
        // Comparing the count of registered pages with the position assumes pages sit under
        // positions 0 to size minus one; with two pages, position 2 skips the resize.
        if (viewsByPosition.size() > position) {
            // The cast throws unless the layout params are LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                layoutParams.height = pageHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public YdBoliVIewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Height follows the measured height of the page registered for the current position
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (viewsByPosition.size() > position) {
            View view = viewsByPosition.get(position);

            // An unspecified height lets the page report its full content height, for example 320
            // pixels, which becomes the pager's exact height below.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            pageHeight = view.getMeasuredHeight();
        }

        // If no page is registered for the position, the last cached pageHeight is used, and that
        // starts at 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));

    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true consumes the touch, so the pager does not page while scrolling is
            // off.
            return true;
        }
    }


    public void setObjectForPosition(View view, int position) {
        viewsByPosition.put(position, view);
    }

    public void setScrollble(boolean bool) {
        scrollable = bool;
    }


}
