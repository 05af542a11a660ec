/*
 * Custom view that draws a still background with two gear bitmaps turning in opposite directions,
 * as a looping guide animation. The bitmaps and pivot coordinates are set up once at construction,
 * with a smaller set of coordinates on lower-density screens. Attaching to a window starts a
 * callback that reschedules itself, advances a shared angle and invalidates the view. Detaching
 * clears the flag that keeps that callback going. onDraw rotates each gear about its own pivot
 * using the angle.
 */
package com.jalrelia.wellatro.ui.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;

public class GuideGearAnimation extends View {
    Bitmap gearBigBitmap = null;
    Bitmap gearSmallBitmap = null;
    Bitmap backgroundBitmap = null;

    /**
     * Pixel coordinates on the background about which each gear turns. Each offset is the distance
     * from the pivot back to the bitmap's top-left corner when it is drawn.
     */
    int bigGearX = 52;
    int bigGearY = 59;
    int smallGearX = 79;
    int smallGearY = 69;
    int bigGearOffset = 21;
    int smallGearOffset = 12;

    Paint paint = new Paint();
    boolean attached = true;
    private int angle = 0;
    boolean smallScreen = false;

    public GuideGearAnimation(Context context) {
        super(context);
        init();
    }

    public GuideGearAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideGearAnimation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        DisplayMetrics dm = HipuApplication.getInstance().getApplication().getResources().getDisplayMetrics();
        // Screens with scaledDensity below 2 use the smaller set of pivots and offsets, e.g. the
        // big gear pivots at (36,38) instead of (52,59).
        if (dm.scaledDensity < 2) {
            smallScreen = true;
            bigGearX = 36;
            bigGearY = 38;
            smallGearX = 50;
            smallGearY = 53;
            bigGearOffset = 14;
            smallGearOffset = 8;
        }
        gearBigBitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.guide_gear_big));
        gearSmallBitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.guide_gear_small));
        backgroundBitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.guide_gear_bg));
    }

    // Advances the rotation every 100 ms while attached and redraws
    private void startRotation() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 5 degrees every 100 ms a full turn takes 72 steps, about 7.2 seconds. The
                // modulo keeps the angle between 0 and 355.
                angle += 5;
                angle %= 360;

                if (attached) {
                    startRotation();
                }
            }
        }, 100);

        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

        canvas.save();
        canvas.rotate(angle, bigGearX, bigGearY);
        canvas.drawBitmap(gearBigBitmap, bigGearX - bigGearOffset, bigGearY - bigGearOffset, paint);
        canvas.restore();

        canvas.save();
        // Negating the angle spins the small gear the other way, like two meshed gears.
        canvas.rotate(-angle, smallGearX, smallGearY);
        canvas.drawBitmap(gearSmallBitmap, smallGearX - smallGearOffset, smallGearY - smallGearOffset, paint);
        canvas.restore();
    }

}
