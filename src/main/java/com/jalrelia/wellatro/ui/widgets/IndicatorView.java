/*
 * Page indicator that draws totalCount short bars in a centred horizontal row. The bar at
 * currentIndex is blue and the others are half-transparent white. Sizes are given in dp and
 * converted to pixels once at construction, and both setters redraw at once.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

	int totalCount = 0;
	int currentIndex = 0;
	int selectedColor = Color.rgb(18, 154, 238);
	int unselectedColor = Color.argb(128, 255, 255, 255);
	int dotHeight = 3;
	int dotWidth = 7;
	float density = 2.0f;
	int dotGap = 7;

	public IndicatorView(Context context) {
		super(context);
		init(context);
	}

	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Converts 7 by 3 dp to pixels and makes the gap equal to the bar width; at density 2 that
	 * gives 14 by 6 pixel bars with a 14 pixel gap.
	 */
	private void init(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		dotWidth = (int) (dotWidth * density);
		dotHeight = (int) (dotHeight * density);
		dotGap = dotWidth;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public int getTotalCount() {
		return totalCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);

		if (totalCount < 1)
			return;

		// An index past the end is drawn as the last bar; a negative index selects no bar.
		if (currentIndex > 0 && currentIndex >= totalCount - 1)
			currentIndex = totalCount - 1;

		// Centres the row. With 3 bars at density 2 in a 200 pixel view, (200 - 42 - 28) / 2 = 65,
		// so the bars start at 65, 93 and 121.
		int left = (getMeasuredWidth() - totalCount * dotWidth - (totalCount - 1) * dotGap) / 2;
		int h = getMeasuredHeight();
		
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int index = 0; index < totalCount; index++) {
			if (index == currentIndex)
				paint.setColor(selectedColor);
			else 
				paint.setColor(unselectedColor);
			canvas.drawRect(left, (h - dotHeight) / 2.0f, left + dotWidth, (h + dotHeight) / 2.0f, paint);
			// Advances by two gaps, which equals bar width plus gap only because init makes the
			// gap equal to the width.
			left = left + dotGap + dotGap;
		}
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
		invalidate();
	}

	public void setTotalCount(int count) {
		totalCount = count;
		invalidate();
	}

}
