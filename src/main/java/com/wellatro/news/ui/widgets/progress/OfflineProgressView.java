/*
 * Draws a circular progress indicator on top of ProgressBar. While progress is below 1 it shows a
 * bitmap icon. From 1 upward it draws a grey outline circle, an orange pie wedge sweeping mAngle
 * degrees from mStartAngle, and the percentage centred in the circle. setProgress converts
 * progress into that sweep against getMax() and posts a redraw. setProgress and onDraw are
 * synchronized, so mProgress and mAngle are read and written under the same lock.
 */
package com.wellatro.news.ui.widgets.progress;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;

import com.wellatro.news.util.DensityUtil;

/**
 * 离线阅读下载的自定义view
 */
public class OfflineProgressView extends ProgressBar {
    public final Paint mPaint = new Paint();
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 starts the wedge at 12 o'clock.
     */
    public float mStartAngle = -90f;
    public float mAngle;
    /**
     * Built from the drawing rect on the first progress draw and never rebuilt afterwards.
     */
    public RectF mRect;
    /**
     * Decoded once, on the first draw at progress below 1, and then cached.
     */
    public Bitmap mImg;
    public int mProgress;


    public OfflineProgressView(Context context) {
        this(context, null);
    }

    public OfflineProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public OfflineProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // Reads android:progress and android:max straight from the XML attributes. Unlike
            // setProgress, this computation adds mStartAngle to the sweep.
            int progress = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "progress", 0);
            int max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 0);
            mAngle = (float) progress / max * 360 + mStartAngle;
        }
    }

    public void setStartAngle(float angle) {
        this.mStartAngle = angle;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        this.mProgress = progress;
        // The float cast avoids integer division; progress 25 with max 100 gives a 90-degree
        // quarter sweep.
        mAngle = (float) progress / getMax() * 360;
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Zero or negative progress shows the icon instead of the ring.
        if (this.mProgress < 1) {
            if (mImg == null) {
                // 离线图标
                mImg = BitmapFactory.decodeResource(getResources(), 2131233032);
            }
            // An identity matrix draws the bitmap unscaled at the top-left corner.
            Matrix matrix = new Matrix();
            canvas.drawBitmap(mImg, matrix, mPaint);
        } else {
            if (this.mProgress > 100) {
                this.mProgress = 100;
            }
            if (mRect == null) {
                Rect r = new Rect();
                getDrawingRect(r);
                mRect = new RectF(r);
            }

            mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
            mPaint.setStyle(Paint.Style.STROKE); // 设置画笔为描边
            mPaint.setColor(Color.rgb(153, 153, 153)); // 灰色
            float d = mRect.width() / 2;
            mPaint.setStrokeWidth(1.0f);
            // The centre is at (d, d) and the radius is d - 1, which keeps the 1 px outline inside
            // the half-width.
            canvas.drawCircle(d, d, d - 1, mPaint);

            canvas.save();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(d); // 设置圆环的宽度
            mPaint.setColor(Color.rgb(0xef, 0x52, 0x2e)); // 橙色
            // useCenter set to true closes the arc through the centre, so the sweep is drawn as a
            // filled pie slice.
            canvas.drawArc(mRect, mStartAngle, mAngle, true, mPaint); // 根据进度画圆弧

            // After the translation, the text coordinates below are relative to the circle's
            // centre.
            canvas.translate(d, d);

            String progress = String.format("%d%%", mProgress);

            // 设置字体为深色
            mPaint.setColor(Color.rgb(0x16, 0x16, 0x16));
            // 设置字体大小
            float textSize = DensityUtil.getScaledDensity() * 12;
            mPaint.setTextSize(textSize);
            float length = calculateTextLength(progress);
            // 绘制现在百分比
            canvas.drawText(String.format("%d%%", mProgress), -length / 2,
                    textSize / 2 - DensityUtil.getScaledDensity() * 3, mPaint);
        }
    }

    /**
     * In this branch mProgress is between 1 and 100, so the text is 2 to 4 characters long and
     * fits the buffer. Entries past the string's length stay 0, so for "5%" two real widths are
     * summed.
     */
    public final float calculateTextLength(String progress) {
        float[] widths = new float[5];
        mPaint.getTextWidths(progress, widths);
        float len = 0f;
        for (int i = 0; i < 4; i++) {
            len += widths[i];
        }
        return len;
    }
}
