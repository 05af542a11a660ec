/*
 * Progress bar drawn as a grey full ring with a blue arc over it; the arc's sweep is progress
 * divided by max, times 360 degrees. The sweep is computed from the XML progress and max at
 * construction and again on each setProgress, and onDraw draws the arc from startAngle.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;


public class CircleProgress extends ProgressBar {

	private final Paint paint = new Paint();
	// 圆弧的宽度
	int strokeWidth = 10;
	// 起始角度
	private float startAngle = -90;
	// 旋转角度
	private float sweepAngle = 0;
	// 整个圆形的尺寸
	private float size = 0;
	// 圆弧所在外接矩形
	private RectF arcRect = null;
	
	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyle);
	}

	public CircleProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (attrs != null) {
			int progress = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "progress", 0);
			int max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 0);
			// Example: progress 25 with max 100 gives 0.25 * 360 = 90 degrees, a quarter of the
			// ring.
			sweepAngle = (float)progress / (float)max * 360;
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// The arc rectangle is built once, on the first draw, from the view height, and is not
		// recomputed later. It is inset by half the stroke so the stroke stays inside the view:
		// with strokeWidth 10, height 100 and no padding it spans 5 to 95 on both axes.
		if (arcRect == null) {
			size = getHeight();
			arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2 - getPaddingRight(), size - strokeWidth / 2 - getPaddingBottom());
		}
		
		canvas.translate(getPaddingLeft(), getPaddingTop());
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(0x60000000);
		canvas.drawCircle(size / 2, size / 2, (size - strokeWidth) / 2, paint);		// 绘制底圆

		paint.setColor(Color.rgb(49, 122, 212));
		// Canvas angle 0 points right and positive sweeps run clockwise, so the default start of
		// -90 begins the arc at the top.
		canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
	}

	@Override
	public synchronized void setProgress(final int progress) {
		super.setProgress(progress);

		sweepAngle = (float)progress / (float)this.getMax() * 360;
		// invalidate is posted to the UI thread instead of being called directly.
		post(new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		});
	}

	/**
	 * Does not invalidate; the new angle appears on the next draw.
	 */
	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

}
