/*
 * Draws a ProgressBar as a circle: a translucent full ring with a blue arc over it whose length
 * follows progress divided by max. The constructor (from XML progress) and setProgress turn
 * progress into sweepAngle. onDraw reads sweepAngle and startAngle, and builds the arc bounds once
 * from the view height. Redraws are posted to the main looper.
 */
package com.wellatro.news.ui.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ProgressBar;


public class CircleProgress extends ProgressBar {
    public float startAngle, sweepAngle;
    public RectF arcBounds;
    public float viewHeight;
    public final Paint paint = new Paint();
    public int strokeWidth = 10;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Canvas angles run clockwise from three o'clock, so -90 starts the arc at twelve o'clock.
        startAngle = -90;
        if (attrs != null) {
            int progress = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "progress", 0);
            int total = getMax();
            // Example: progress 25 with max 100 gives 90 degrees.
            sweepAngle = (float) progress / total * 360;
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Bounds are built on the first draw and then reused, with the height standing in for both
        // sides; the half-stroke inset keeps the stroke inside the view.
        if (arcBounds == null) {
            viewHeight = getHeight();
            arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, viewHeight - strokeWidth / 2 - (getPaddingRight()), viewHeight - strokeWidth / 2 - (getPaddingBottom()));
        }
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0x60000000);
        // Subtracting the stroke width keeps the ring's outer edge within the height.
        canvas.drawCircle(viewHeight / 2, viewHeight / 2, (viewHeight - strokeWidth) / 2, paint);
        paint.setColor(Color.rgb(49, 122, 212));
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        int max = getMax();
        // The float cast avoids integer division: 1 of 3 gives 120 degrees, not 0.
        sweepAngle = (float) progress / max * 360;
        // invalidate runs through a main-looper Handler, so the redraw always happens on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }
}
