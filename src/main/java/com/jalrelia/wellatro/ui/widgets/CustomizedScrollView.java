/*
 * ScrollView that gives up touch handling inside a vertical band of its content, so touches there
 * are neither intercepted nor used for scrolling. The band comes from XML attributes or from
 * setIgnoreArea, and it is off while its end is 0 or less.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.jalrelia.wellatro.R;

public class CustomizedScrollView extends ScrollView {
	
	int ignoreAreaStart = 0;
	int ignoreAreaEnd = 0;
	
	public CustomizedScrollView(Context context) {
		super(context);
	}

	public CustomizedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public CustomizedScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	
	/**
	 * Reads positions 1 and 2 of wellatro_attr in pixels. A default of 0 leaves the ignore area
	 * disabled.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.wellatro_attr);
		ignoreAreaStart = array.getDimensionPixelSize(1, 0);
		ignoreAreaEnd = array.getDimensionPixelSize(2, 0);
		array.recycle();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ignoreAreaEnd > 0) {
			// The band is measured in content coordinates: touch y plus scroll offset. With start
			// 100, end 300, scrollY 50 and touch y 120, y is 170, so the event is not intercepted.
			// Both bounds are excluded.
			int y = (int)ev.getY() + getScrollY();
			if (y < ignoreAreaEnd && y > ignoreAreaStart)
				return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ignoreAreaEnd > 0) {
			int y = (int)ev.getY() + getScrollY();
			if (y < ignoreAreaEnd && y > ignoreAreaStart)
				return false;
		}
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Takes pixel positions in content coordinates; an end of 0 or less turns the band off.
	 */
	public void setIgnoreArea(int start, int end) {
		ignoreAreaStart = start;
		ignoreAreaEnd = end;
	}

}
