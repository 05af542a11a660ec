/*
 * Draws a background bitmap with two gear bitmaps that spin about fixed centres, the large one by
 * the current angle and the small one by its negative. While the view is attached, a posted
 * runnable advances a shared angle by 5 degrees every 100 ms and redraws; detaching clears
 * mAnimate so the loop stops rescheduling. Coordinates are raw canvas pixels, with a smaller set
 * picked in init when scaled density is below 2.
 */
package com.wellatro.news.ui.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.util.DensityUtil;

public class GuideGearAnimation extends View {
    public Bitmap mBigGear;
    public Bitmap mSmallGear;
    public Bitmap mBackground;
    public int mBigGearX = 52;
    public int mBigGearY = 59;
    public int mSmallGearX = 79;
    public int mSmallGearY = 69;
    public int mBigGearRadius = 21;
    public int mSmallGearRadius = 12;
    /**
     * Degrees, kept in 0 to 355 by the modulo; at 5 degrees per 100 ms a full turn takes 72 steps,
     * about 7.2 seconds.
     */
    public int mRotateAngle;
    public Paint mPaint = new Paint();
    public boolean mAnimate = true;
    public boolean mbHighDpi;

    public GuideGearAnimation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GuideGearAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideGearAnimation(Context context) {
        super(context);
        init();
    }

    public final void init() {
        if (DensityUtil.getScaledDensity() < 2.0f) {
            mbHighDpi = true;
            mBigGearX = 36;
            mBigGearY = 38;
            mSmallGearX = 50;
            mSmallGearY = 53;
            mBigGearRadius = 14;
            mSmallGearRadius = 8;
        }
        mBigGear = BitmapFactory.decodeResource(getResources(), 2131232149);
        mSmallGear = BitmapFactory.decodeResource(getResources(), 2131232150);
        mBackground = BitmapFactory.decodeResource(getResources(), 2131232148);
    }

    /**
     * Each call invalidates at once and schedules one runnable; the runnable advances the angle
     * and calls this method again only while mAnimate is true, so one pending runnable may still
     * fire after detaching.
     */
    public final void startAnimation() {
        postDelayed(new Runnable() {

            @Override
            public void run() {
                mRotateAngle = (mRotateAngle + 5) % 360;
                if (mAnimate) {
                    startAnimation();
                }
            }
        }, 100);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBackground, 0, 0, mPaint);
        canvas.save();
        // Rotating about the gear centre and drawing the bitmap's top-left corner radius pixels up
        // and left of it places the gear around that point; save and restore keep the rotation off
        // the next draw.
        canvas.rotate(mRotateAngle, mBigGearX, mBigGearY);
        canvas.drawBitmap(mBigGear, mBigGearX - mBigGearRadius, mBigGearY - mBigGearRadius, mPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-mRotateAngle, mSmallGearX, mSmallGearY);
        canvas.drawBitmap(mSmallGear, mSmallGearX - mSmallGearRadius, mSmallGearY - mSmallGearRadius, mPaint);
        canvas.restore();
    }

    @Override
    public void onAttachedToWindow() {
        mAnimate = true;
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        mAnimate = false;
        super.onDetachedFromWindow();
    }
}
