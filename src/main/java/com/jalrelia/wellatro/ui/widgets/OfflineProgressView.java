/*
 * Draws progress as a circle. While progress is below 1 it shows an offline icon; otherwise it
 * draws a yellow disc with a red pie wedge and the value plus a percent sign in white at the
 * centre. setProgress stores the value and the wedge angle and posts a redraw, and onDraw and
 * setProgress share one lock.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.jalrelia.wellatro.R;

public class OfflineProgressView extends ProgressBar {
	private final Paint paint = new Paint();
	private float startAngle = -90f;
	private float sweepAngle = 0f;
    private RectF arcBounds = null;
    DisplayMetrics displayMetrics = null;
    private Bitmap icon;
    int progress = 0;

	public OfflineProgressView(Context context) {
		this(context, null);
	}

	public OfflineProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyle);
	}

	public OfflineProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Initial wedge from the XML android:progress and android:max attributes, read as plain
		// integers. The first setProgress call replaces it.
		if (attrs != null) {
            sweepAngle = (float)attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "progress", 0) /
					attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 0) * 360f +
					startAngle;
		}
        displayMetrics = getResources().getDisplayMetrics();
	}

    /**
     * The text is at most four characters (for example "100%") because onDraw clamps progress to
     * 1..100 first. Five slots are therefore enough, and summing the first four covers every
     * character.
     */
    private float measureText(String text) {
        float[] textSizes = new float[5];
        Paint paint = this.paint;
        paint.getTextWidths(text, textSizes);
        float width = 0;
        for (int i = 0; i < textSizes.length - 1; ++i) {
            width += textSizes[i];
        }
        return width;
    }

	@Override
	protected synchronized void onDraw(Canvas canvas) {
        if (progress < 1) {
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), R.drawable.personal_icon_offline);
            }
            Matrix matrix = new Matrix();
            canvas.drawBitmap(icon, matrix, paint);
        }
        else {
            if (progress > 100) progress = 100;

            // Taken from the drawing rect on the first progress frame and reused afterwards.
            if (arcBounds == null) {
                Rect bounds = new Rect();
                getDrawingRect(bounds);
                arcBounds = new RectF(bounds);
            }
            Paint paint = this.paint;

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 197, 90));

            float radius = arcBounds.width() / 2;
            canvas.drawCircle(radius, radius, radius, paint);

            canvas.save();

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(radius);
            paint.setColor(Color.rgb(239, 82, 46));
            // With useCenter true the arc fills a pie slice. Angles run clockwise from three
            // o'clock, so startAngle -90 begins at twelve o'clock; progress 25 of max 100 gives a
            // sweep of 90, a quarter pie.
            canvas.drawArc(arcBounds, startAngle, sweepAngle, true, paint);

            // With the origin at the centre, x = -textWidth/2 centres the text horizontally. The
            // baseline sits half the text size below centre, raised by 3 scaled pixels.
            canvas.translate(radius, radius);
            String text = String.format("%d%%", progress);
            paint.setColor(Color.rgb(255, 255, 255));
            float textSize = 12 * displayMetrics.scaledDensity;
            paint.setTextSize(textSize);
            float textWidth = measureText(text);

            canvas.drawText(String.format("%d%%", progress), -textWidth / 2, textSize / 2 - 3 * displayMetrics.scaledDensity, paint);
        }
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
        this.progress = progress;
		sweepAngle = (float) progress / getMax() * 360f;

        // The invalidate is posted, so the redraw runs on the UI thread even when setProgress is
        // called from another thread.
        post(new Runnable() {
            public void run() {
                invalidate();
            }
        });
	}

	public void setStartAngle(float angle) {
		startAngle = angle;
	}
}
