/*
 * Draws a pull-to-refresh indicator: an outlined rounded box centered horizontally on the screen
 * with three filled bars inside it. While the user pulls, setProgress turns the pull fraction into
 * progress, and the box and bars are reshaped from it, with the middle bar rotating from upright
 * to flat. Once show is called the bars switch to a pulsing look driven by an Animation started on
 * the parent view, whose applyTransformation feeds animationValue and redraws. setSize must be
 * called to set the vertical center, and sizes go through toDp.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

public class LoadingArrowDrawable extends Drawable {

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public final Display display;
    public final DisplayMetrics metrics;
    /**
     * Outline paint with a 2-pixel width, used only for the box; fillPaint draws the bars.
     */
    public final Paint strokePaint;
    /**
     * Half the display width from Display.getSize, so the drawing is centered on the screen rather
     * than on the drawable's bounds.
     */
    public final int centerX;
    /**
     * Used as divisor and multiplier in the shape formulas; steps / 3 is integer division and
     * gives 2.
     */
    public final int steps; // radius animation
    public final Matrix matrix;
    /**
     * Pull amount after setProgress scaling; it stays 0 until the pull passes 100 percent and is
     * never negative.
     */
    public float progress;
    public final Paint fillPaint;
    public final View parentView;

    /**
     * Set only by setSize; until then it is 0 and everything is drawn around the top edge.
     */
    public int centerY;
    public final Context context;
    /**
     * Interpolated time from rotateAnimation, running from 0 to 1 and back.
     */
    public float animationValue;
    public Animation rotateAnimation;
    public boolean showArrow = false;

    public LoadingArrowDrawable(Context context, View view) {

        this.context = context;
        // Metrics and display size are read once here and kept in final fields.
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        this.matrix = new Matrix();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);

        fillPaint = new Paint();
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(toDp(4));

        this.parentView = view;

        Point point = new Point();
        display.getSize(point);

        this.centerX = point.x / 2;
        this.steps = 6;

        // The animation is built up front so show can start it right away; stop cancels it but
        // keeps it for reuse.
        initAnimation();
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, and the lint check on opacity constants is suppressed for it.
        return 0;
    }

    public final void drawRectBody(Canvas canvas) {
        // While pulsing, the box has fixed half-sizes of 19 by 21 and corner radius 6; while
        // pulling, its size and corners follow progress through getWidth, getHeight and getRadius.
        if (showArrow) {
            float width = toDp(19);
            float height = toDp(21f);

            canvas.drawRoundRect(new RectF(centerX - width,
                            centerY - height,
                            centerX + width,
                            centerY + height),
                    toDp(6), toDp(6), strokePaint);
        } else {
            canvas.drawRoundRect(new RectF(centerX - getWidth(progress),
                            centerY - getHeight(progress),
                            centerX + getWidth(progress),
                            centerY + getHeight(progress)),
                    getRadius(progress), getRadius(progress), strokePaint);
        }
    }

    public final void drawLeftArrow(Canvas canvas) {
        if (showArrow) {

            int space = 11;
            float width = toDp(2f);
            float areaCenterY = centerY - toDp(10.0f);

            // The top bar sits 10 above center with a half-width of 11 pixels plus (0.5 -
            // animationValue) times twice its half-thickness: with toDp(2) = 3 at density 3 it is
            // 14 at animationValue 0 and 8 at 1. The bottom bar uses the same formula 10 below
            // center, and the middle bar uses the opposite sign, so it pulses out of phase with
            // them.
            canvas.drawRoundRect(new RectF((float) (centerX - space - ((0.5d - animationValue) * 2.0d * width)),
                            areaCenterY - width,
                            (float) (centerX + space + ((0.5d - animationValue) * 2.0d * width)),
                            centerY + width - toDp(10.0f)),
                    width, width, fillPaint);

        } else {
            // While pulling, a line runs from the getRight point to the getLeft point; both are
            // clamped, so it ends as a horizontal bar 10 above center, reaching from 9 left of
            // center to 9 right of it.
            canvas.drawLine(getRightX(progress), getRightY(progress), getLeftX(progress), getLeftY(progress), fillPaint);
        }
    }

    public final void drawRightArrow(Canvas canvas) {

        // Middle bar at the vertical center, widening when animationValue is above 0.5, opposite
        // to the top and bottom bars.
        if (showArrow) {
            int i = 11;
            float showProgress = toDp(2f);
            canvas.drawRoundRect(new RectF((float) (centerX - i - ((animationValue - 0.5d) * 2.0d * showProgress)),
                            centerY - showProgress,
                            (float) (centerX + i + ((animationValue - 0.5d) * 2.0d * showProgress)),
                            centerY + showProgress),
                    showProgress, showProgress, fillPaint);
        } else {
            // While pulling, the middle bar is a rounded rect 4 tall, rotated about the center by
            // getRotation, so it turns from upright at 90 degrees to flat at 0.
            Matrix m = matrix;
            m.reset();
            RectF rect = new RectF(
                    centerX - getRotateOffset(progress),
                    centerY + toDp(-2),
                    centerX + getRotateOffset(progress),
                    centerY + toDp(2)
            );
            canvas.rotate(getRotation(progress), centerX, centerY);
            canvas.drawRoundRect(rect, toDp(3), toDp(3), fillPaint);
            // Setting the freshly reset matrix puts the canvas back to identity, so the rotation
            // does not carry into later drawing.
            canvas.setMatrix(m);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        System.currentTimeMillis();

        // drawRightArrow runs last, so its canvas rotation and matrix reset come after the other
        // parts have been drawn unrotated.
        drawRectBody(canvas);

        drawBottomBar(canvas);

        drawLeftArrow(canvas);

        drawRightArrow(canvas);

    }

    public final void drawBottomBar(Canvas canvas) {

        if (showArrow) {

            int i = 11;
            float showProgress = toDp(2f);
            float areaCenterY = centerY + toDp(10.0f);

            canvas.drawRoundRect(new RectF((float) (centerX - i - ((0.5d - animationValue) * 2.0d * showProgress)),
                            areaCenterY - showProgress,
                            (float) (centerX + i + ((0.5d - animationValue) * 2.0d * showProgress)),
                            centerY + showProgress + toDp(10.0f)),
                    showProgress, showProgress, fillPaint);

        } else {

            // While pulling, the bottom bar's left edge comes from getX and slides left until
            // centerX - toDp(11); its vertical center sits getSpace / 3 above the point 10 below
            // center, and its half-height shrinks from 3 to 2.
            canvas.drawRoundRect(new RectF(getX(progress),
                            centerY - getSpace(progress) / 3 + toDp(10) - getHalfHeight(progress),
                            centerX + getSpace(progress) + toDp(11),
                            centerY - getSpace(progress) / 3 + toDp(10) + getHalfHeight(progress)),
                    toDp(3), toDp(3), fillPaint);
        }

    }

    public final float getRadius(float progress) {
        // Shrinks from 22 by progress / steps * 75, floored at 6: progress 1.2 gives 22 - 15 = 7,
        // and from 1.28 on it stays 6, all before toDp.
        float radius = 22 - (progress / steps * 75);

        if (radius < 6) {
            radius = 6;
        }
        return toDp(radius);
    }

    public final float getHeight(float progress) {
        // Grows 2 per progress unit from 22, capped at 24 once progress reaches 1.
        float height = 22 + (progress * 2);
        if (height > 24) {
            height = 24;
        }
        return toDp(height);
    }

    public final float getWidth(float progress) {
        // Shrinks 2 per progress unit from 22, floored at 20 from progress 1 on.
        float width = 22 - (progress * 2);
        if (width < 20) {
            width = 20;
        }
        return toDp(width);
    }

    public final float getX(float progress) {
        // Starts right of center by getSpace plus toDp(5), moves left 30 per progress unit, and
        // never goes past centerX - toDp(11).
        float x = centerX + getSpace(progress) + toDp(5) - (progress * 30);
        float min = centerX - toDp(11);
        return x > min ? x : min;
    }

    public final float getLeftX(float progress) {
        // Moves right 12 per progress unit (steps * 2), up to centerX + toDp(9).
        float x = centerX + (progress * (steps * 2));
        float max = centerX + toDp(9);
        return x < max ? x : max;
    }

    public final float getLeftY(float progress) {
        // Because progress is never negative, the cap makes this always return centerY - toDp(10).
        float y = centerY - toDp(10) + (progress * (steps * 2));
        float max = centerY - toDp(10);
        return y < max ? y : max;
    }

    public final float getRightX(float progress) {
        // steps + steps / 3 is 8 with integer division, so the point moves 8 left per progress
        // unit until centerX - toDp(9).
        float x = centerX - toDp(6) - (progress * (steps + steps / 3));
        float min = centerX - toDp(9);
        return x > min ? x : min;
    }

    public final float getRightY(float progress) {
        // Rises 8 per progress unit from toDp(8) above center and stops at toDp(10) above it.
        float y = centerY - toDp(8) - (progress * (steps + steps / 3));
        float min = centerY - toDp(10);
        return y > min ? y : min;
    }

    public final float getRotateOffset(float progress) {
        // Half-length of the middle bar: toDp(12) less 3 per progress unit, and never below
        // toDp(11).
        float rotateOffset = toDp(12) - (progress * 3);
        float min = toDp(11);
        return rotateOffset > min ? rotateOffset : min;
    }

    public final float getSpace(float progress) {
        // Returns 0 once progress reaches 2, otherwise toDp(2 - progress).
        float space = 2 - progress;
        return space > 0 ? toDp(space) : 0;
    }

    public final float getHalfHeight(float progress) {
        // Falls from toDp(3) at progress 0 to the toDp(2) floor from progress 1 on.
        float height = 3 - progress;
        return height > 2 ? toDp(height) : toDp(2);
    }

    public static float getRotation(float progress) {
        // In degrees: 90 at rest, and 0 from progress 1.125 on, since 90 - 1.125 * 80 = 0.
        float rotation = 90 - (progress * 80);
        return rotation > 0 ? rotation : 0f;
    }

    public float toDp(float value) {
        // Halves the value before scaling by density: toDp(4) at density 3 is 6 pixels.
        return (value / 2) * metrics.density;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    // Only the height is used, to center the drawing vertically.
    public void setSize(int width, int height) {
        centerY = height / 2;
    }

    public void setColor(int color) {
        // Outline and bars always share one color.
        if (strokePaint != null) {
            strokePaint.setColor(color);
        }
        if (fillPaint != null) {
            fillPaint.setColor(color);
        }
    }

    /**
     * Pulls under 100 percent keep progress at 0; past that it grows 2.4 per extra unit, so
     * percent 1.5 gives 1.2. Each call resets the pulse animation and redraws both the drawable
     * and the parent view.
     */
    public void setProgress(float percent) {
        if (percent < 1.0f) {
            progress = 0.0f;
        } else {
            progress = (percent - 1.0f) * 2.4f;
        }
        if (rotateAnimation != null) {
            rotateAnimation.reset();
        }
        invalidateSelf();
        parentView.invalidate();
    }

    public void hide() {
        // Only switches back to the pulling shapes; unlike stop, it leaves the animation running.
        showArrow = false;
    }

    public void show() {
        if (rotateAnimation == null) {
            initAnimation();
        }
        showArrow = true;
        // The animation runs on the parent view, which calls applyTransformation each frame; t is
        // never changed, so the view itself is not transformed.
        parentView.startAnimation(rotateAnimation);
    }

    public void stop() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        showArrow = false;
    }

    public final void initAnimation() {
        rotateAnimation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                setAnimationValue(interpolatedTime);
            }
        };

        // Each pass takes 200 ms and then plays backwards, without end, so animationValue swings
        // between 0 and 1 until stop cancels it.
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(200);
        rotateAnimation.setInterpolator(DECELERATE_INTERPOLATOR);
    }

    public final void setAnimationValue(float value) {
        animationValue = value;
        invalidateSelf();
        parentView.invalidate();
    }

}
