/*
 * A Drawable that paints a rounded rectangle, full height, centered horizontally in the target
 * view, whose half-width grows under a ValueAnimator. The animator's update listener writes
 * currentRadius and invalidates the target view, and draw then reads that radius. setSize,
 * setColor, setCornerRadius and setCustomWidth must be called before drawing to set the height,
 * paints, corners and center. startAnimation restarts the growth from the small start radius up to
 * half the view's width.
 */
package unnamed;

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

public class RippleDrawable2 extends Drawable {

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public final Context context;
    public final Display display;
    public final DisplayMetrics metrics;
    public final Paint foregroundPaint;
    public final View targetView;
    public final Paint backgroundPaint;
    public int halfHeight;

    /**
     * -1 means unset; drawRipple then falls back to dpToPx(2).
     */
    public int cornerRadius = -1;

    /**
     * When positive, it replaces the view's measured width in getRippleCenterX.
     */
    public float customWidth;

    public final float endRadius;

    public ValueAnimator animator;
    public float currentRadius;
    public final float startRadius;
    /**
     * Half the display width, used as the center while the target view is still unmeasured.
     */
    public final int centerX;

    public RippleDrawable2(Context context, View targetView) {
        super();
        this.context = context;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.metrics = new DisplayMetrics();
        this.display.getMetrics(metrics);
        this.foregroundPaint = new Paint();
        this.foregroundPaint.setStyle(Paint.Style.FILL);
        this.foregroundPaint.setStrokeWidth(1);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setStrokeWidth(1);
        this.backgroundPaint.setColor(Color.WHITE);
        this.targetView = targetView;
        Point point = new Point();
        this.display.getSize(point);
        this.centerX = point.x / 2;
        // dpToPx(48) is 24 * density, so on a density-2 screen this is 24 px.
        this.startRadius = (dpToPx(48.0F) / 2);
        this.endRadius = this.display.getWidth() / 2;
        this.currentRadius = this.startRadius;
        setupAnimator();
    }

    public final void drawRipple(Canvas canvas) {
        // Spans center ± currentRadius horizontally and 0 to 2 * halfHeight vertically. For a
        // height of 101, halfHeight is 50 and the bottom edge is 100.
        RectF oval = new RectF(getRippleCenterX() - currentRadius, 0, getRippleCenterX() + currentRadius, halfHeight * 2);
        float rx;
        if (cornerRadius != -1) {
            rx = cornerRadius;
        } else {
            rx = dpToPx(2.0F);
        }
        float ry = rx;
        // The background paint is drawn first and the foreground over it. In night mode that puts
        // a translucent color over white.
        canvas.drawRoundRect(oval, rx, ry, backgroundPaint);
        canvas.drawRoundRect(oval, rx, ry, foregroundPaint);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        drawRipple(canvas);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    public final float getRippleCenterX() {
        float startX;
        // For example, a customWidth of 300 gives a center of 150. Without it, an unmeasured view
        // makes the method return the screen center.
        if (customWidth > 0) {
            startX = customWidth;
        } else {
            if (targetView.getMeasuredWidth() == 0) {
                return centerX;
            } else {
                startX = targetView.getMeasuredWidth();
            }
        }
        return startX / 2;
    }

    public float dpToPx(float dp) {
        // The dp value is halved before scaling by density: 2 dp on a density-3 screen gives 3 px.
        return (dp / 2) * metrics.density;
    }

    public final void setupAnimator() {
        animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Storing the value and invalidating the target view makes the next draw use the
                // new radius.
                currentRadius = (float) animation.getAnimatedValue();
                targetView.invalidate();
            }
        });
        animator.setFloatValues(startRadius, endRadius);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.setInterpolator(DECELERATE_INTERPOLATOR);
    }


    public void setSize(int width, int height) {
        // Only the height is kept. Integer division drops an odd pixel.
        this.halfHeight = height / 2;
    }

    public void setColor(int color, boolean isInNightMode) {
        // Outside night mode, the background becomes transparent and the foreground gets the color
        // unchanged. In night mode, the background is white and the foreground gets a low-alpha
        // copy.
        int backgroundPaintColor = Color.TRANSPARENT;
        if (this.foregroundPaint != null) {
            if (isInNightMode) {
                int foregroundColor = toTranslucentColor(color);
                backgroundPaintColor = Color.WHITE;
                color = foregroundColor;
            }
            if (this.backgroundPaint != null) {
                this.backgroundPaint.setColor(backgroundPaintColor);
            }
            this.foregroundPaint.setColor(color);
        }
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    public void setCustomWidth(float width) {
        this.customWidth = width;
    }

    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Resets the radius immediately, so a restart does not flash the previous size before the
        // first animation frame.
        currentRadius = dpToPx(48.0F) / 2;
        // The end value becomes half the current width, replacing the endRadius set up in
        // setupAnimator.
        animator.setFloatValues(startRadius, getRippleCenterX());
        animator.start();
    }


    // Keeps the RGB part and applies a fixed low alpha
    public static int toTranslucentColor(int color) {
        // For example, 0xFF336699 becomes 0x19336699.
        return 0x19000000 | (color & 0x00FFFFFF);
    }
}
