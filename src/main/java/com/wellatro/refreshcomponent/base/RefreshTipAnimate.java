/*
 * Draws a horizontally centered rounded rectangle: a white or transparent backing, then a coloured
 * tip on top. The tip's half-width grows from a small start size to the horizontal center with a
 * decelerating 500 ms animation. The animator's update listener stores each half-width and
 * invalidates the parent view, so the next draw reads the new width. The height comes only from
 * onSizeChanged; until it is called, mCenterY is 0 and the rectangle has zero height. The
 * horizontal center comes from an explicit paint width if one is set, otherwise the parent's
 * measured width, otherwise half the screen width.
 */
package com.wellatro.refreshcomponent.base;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 动画drawable
 */
public class RefreshTipAnimate extends Drawable {

    public final static Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public final static Interpolator DECELERATEINTERPOLATOR = new DecelerateInterpolator();

    /**
     * The value -1 means no radius was set, so drawTipBackGround falls back to
     * getPxForDifferentScreen(2).
     */
    public int mBackgroundRadius = -1; //圆角大小

    public final View mParent; //所在的控件
    public final Paint mPaintTip; //画油漆桶
    public final Paint mWhiteBackgroundPaint;
    public final Display mDisplay;
    public final DisplayMetrics mDisplayMetrics;
    public final Context mContext;
    public float mPaintWidth;
    public final int mCenterX;
    public int mCenterY;

    public ValueAnimator mTipAnimation;
    public final float mAnimStart; //起始动画油漆桶
    public final float mAnimFinish; //结束动画的大小
    public float mPaintTipHalfWidth; //油漆桶的半宽

    public RefreshTipAnimate(Context context, View parent) {
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
        mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);
        mPaintTip = new Paint();
        mPaintTip.setStyle(Paint.Style.FILL);
        mPaintTip.setStrokeWidth(1);

        mWhiteBackgroundPaint = new Paint();
        mWhiteBackgroundPaint.setStyle(Paint.Style.FILL);
        mWhiteBackgroundPaint.setStrokeWidth(1);
        mWhiteBackgroundPaint.setColor(Color.WHITE);

        this.mParent = parent;
        Point point = new Point();
        mDisplay.getSize(point);
        // Screen-based center, used by getCenterX only while the parent has not been measured yet.
        mCenterX = point.x / 2;

        //开始动画的半宽
        mAnimStart = getPxForDifferentScreen(48) / 2.0f;
        //结束动画的半宽
        mAnimFinish = mDisplay.getWidth() / 2;
        // The tip starts at its initial size so that a draw before any animation shows the small
        // tip, not a zero-width one.
        mPaintTipHalfWidth = mAnimStart;
        initAnimation();
    }

    public final void initAnimation() {
        mTipAnimation = new ValueAnimator();
        mTipAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPaintTipHalfWidth = (float) animation.getAnimatedValue();
                mParent.invalidate();
            }
        });
        // This end value of half the screen width only applies until showRefreshTip, which
        // replaces it with the current getCenterX().
        mTipAnimation.setFloatValues(mAnimStart, mAnimFinish);
        mTipAnimation.setDuration(500);
        mTipAnimation.setRepeatCount(0);
        mTipAnimation.setInterpolator(DECELERATEINTERPOLATOR);
    }

    public void setColorWithAlpha(int color, boolean showBorder) {
        int whiteBackgroundColor = Color.TRANSPARENT;
        if (mPaintTip != null) {
            if (showBorder) {
                // With a border, the tip becomes a faint version of the colour over an opaque
                // white backing; without one, the backing is transparent and the colour is used
                // unchanged.
                color = getAlphaColor(color);
                whiteBackgroundColor = Color.WHITE;
            }
            if (mWhiteBackgroundPaint != null) {
                mWhiteBackgroundPaint.setColor(whiteBackgroundColor);
            }
            mPaintTip.setColor(color);
        }
    }

    public void setPaintRadius(int radius) {
        this.mBackgroundRadius = radius;
    }

    public void onSizeChanged(int w, int h) {
        // Only half the height is kept, and drawTipBackGround doubles it, so an odd height loses a
        // pixel (h = 101 gives 50, drawn as 100).
        mCenterY = h / 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawTipBackGround(canvas);
    }

    /**
     * 画矩形
     *
     * @param canvas
     */
    public final void drawTipBackGround(Canvas canvas) {
        // Example: center 540 and half-width 36 give a rectangle from x = 516 to x = 576, spanning
        // the full stored height.
        final RectF rect = new RectF(getCenterX() - mPaintTipHalfWidth, 0, getCenterX() + mPaintTipHalfWidth, mCenterY * 2);
        float radius;
        if (mBackgroundRadius != -1) {
            radius = mBackgroundRadius;
        } else {
            radius = getPxForDifferentScreen(2);
        }
        // The backing is painted first so that a translucent tip colour blends over white rather
        // than over whatever is behind the drawable.
        canvas.drawRoundRect(rect, radius, radius, mWhiteBackgroundPaint);
        canvas.drawRoundRect(rect, radius, radius, mPaintTip);
    }

    public void setPaintWidth(float paintWidth) {
        this.mPaintWidth = paintWidth;
    }

    public final float getCenterX() {
        if (mPaintWidth > 0) {
            // An explicit paint width takes priority over any measured width.
            return mPaintWidth / 2.0f;
        } else {
            if (mParent.getMeasuredWidth() == 0) {
                return mCenterX;
            } else {
                return mParent.getMeasuredWidth() / 2.0f;
            }
        }
    }

    /**
     * 执行刷新动画,
     */
    public void showRefreshTip() {
        if (mTipAnimation != null) {
            // Cancelling first restarts the growth from the small size even if a previous run is
            // still in progress.
            mTipAnimation.cancel();
        }
        mPaintTipHalfWidth = getPxForDifferentScreen(48) / 2.0f;
        // The end value is recomputed on each run, so the tip grows to the parent's current
        // half-width; e.g. a measured width of 1080 gives an end of 540.
        mTipAnimation.setFloatValues(mAnimStart, getCenterX());
        mTipAnimation.start();
    }

    /**
     * 根据不同屏幕获取像素
     *
     * @param width 设计尺寸
     * @return pix
     */
    public float getPxForDifferentScreen(float width) {
        // The design size is halved and then scaled by density; e.g. 48 at density 3.0 gives 72
        // px, so mAnimStart is 36.
        return width /2.0f * mDisplayMetrics.density;
    }


    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * @param background 原颜色
     * @return 返回背景为10%的颜色
     */
    public static int getAlphaColor(int background) {
        final int red = background & 0xFF0000;
        final int green = background & 0xFF00;
        final int blue = background & 0xFF;
        // Keeps the RGB bits and replaces the alpha with 0x19 (25 of 255, about 10%); e.g.
        // 0xFF3366CC becomes 0x193366CC.
        return 0x19000000 | red | green | blue;
    }
}
