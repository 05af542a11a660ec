/*
 * Draws a loading indicator centred in a host view: a stroked ring over a translucent disc, a
 * fixed flat oval, an oval whose width animates, and a text label. An endless reversing Animation
 * started on the host passes its interpolated time through applyAnimationValue to setProgress,
 * which redraws. All geometry comes from the host's measured width at construction, so the host
 * must already be measured.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

public class CircularProgressDrawable extends Drawable {
    public static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public final Animation animation;
    public float currentScale;
    public final View hostView;
    public final String label;
    public final float maxScale;
    public final Paint paint = new Paint();
    public final Paint paintBg;
    public final Paint paintCircle;
    public final Paint paintText;
    public final int radius;
    public final int x;
    public final int y;

    /**
     * progress is the interpolated animation time from 0 to 1. With maxScale 1, the oval's half-width
     * runs from 0 to radius. The host is invalidated as well because the animation runs on the
     * host view.
     */
    public final void setProgress(float progress) {
        this.currentScale = this.maxScale * progress;
        invalidateSelf();
        this.hostView.invalidate();
    }

    public static void applyAnimationValue(CircularProgressDrawable drawable, float progress) {
        drawable.setProgress(progress);
    }

    public CircularProgressDrawable(Context context, View view, String label, int textSize, int circleStrokeWidth, int strokeWidth, int color, float durationSeconds) {
        this.paint.setColor(color);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setAntiAlias(true);
        this.paintCircle = new Paint();
        this.paintCircle.setStyle(Paint.Style.STROKE);
        this.paintCircle.setStrokeWidth((float) circleStrokeWidth);
        this.paintCircle.setAntiAlias(true);
        this.paintCircle.setColor(color);
        this.paintBg = new Paint();
        this.paintBg.setAntiAlias(false);
        this.paintBg.setStyle(Paint.Style.FILL);
        // A fixed colour int, not the passed colour, fills the disc.
        this.paintBg.setColor(1291845632);
        this.paintText = new Paint();
        this.paintText.setAntiAlias(true);
        this.paintText.setColor(color);
        this.paintText.setTextSize((float) textSize);
        this.hostView = view;
        this.paint.setStyle(Paint.Style.STROKE);
        // Both centre coordinates come from the width, which assumes a square host. For a 100 px
        // wide view, the centre is (50, 50) and the radius is 47.
        this.y = view.getMeasuredWidth() / 2;
        this.x = this.y;
        this.radius = view.getMeasuredWidth() / 2 - 3;
        this.maxScale = 1.f;
        // Until the animation first applies, the moving oval's half-width is 0.4 of the radius,
        // which matches the fixed oval's half-height.
        this.currentScale = this.maxScale * 0.4f;
        this.animation = new Animation() {
            @Override
            public void applyTransformation(float input, Transformation transformation) {
                CircularProgressDrawable.applyAnimationValue(CircularProgressDrawable.this, input);
            }
        };
        // durationSeconds is seconds per sweep. Repeat count INFINITE and mode REVERSE, so the oval
        // widens and narrows without end.
        this.animation.setDuration((long) (1000.0f * durationSeconds));
        this.animation.setRepeatCount(Animation.INFINITE);
        this.animation.setRepeatMode(Animation.REVERSE);
        this.animation.setInterpolator(INTERPOLATOR);
        this.label = label;
    }

    public final void drawRing(Canvas canvas) {
        // Subtracting the stroke width pulls the circle inward: with radius 47 and stroke 4, both
        // circles use radius 43.
        canvas.drawCircle((float) this.x, (float) this.y, ((float) this.radius) - this.paintCircle.getStrokeWidth(), this.paintCircle);
        // The disc uses the same radius and is drawn after the ring, so it covers the inner half
        // of the ring's stroke.
        canvas.drawCircle((float) this.x, (float) this.y, ((float) this.radius) - this.paintCircle.getStrokeWidth(), this.paintBg);
    }

    public final void drawFixedOval(Canvas canvas) {
        // Full width, with the half-height fixed at 0.4 of the radius. For radius 47 and centre
        // 50, the oval spans y from 31.2 to 68.8.
        canvas.drawOval(new RectF((float) (this.x - this.radius), ((float) this.y) - (((float) this.radius) * this.maxScale * 0.4f), (float) (this.x + this.radius), ((float) this.y) + (((float) this.radius) * this.maxScale * 0.4f)), this.paint);
    }

    public final void drawAnimatedOval(Canvas canvas) {
        // Full height, with half-width equal to radius times currentScale. At progress 0.5, radius
        // 47 and centre 50, it spans x from 26.5 to 73.5.
        canvas.drawOval(new RectF(((float) this.x) - (((float) this.radius) * this.currentScale), (float) (this.y - this.radius), ((float) this.x) + (((float) this.radius) * this.currentScale), (float) (this.y + this.radius)), this.paint);
    }

    public final void drawLabel(Canvas canvas) {
        Rect rect = new Rect();
        this.paintText.getTextBounds(this.label, 0, this.label.length(), rect);
        Paint.FontMetricsInt fontMetricsInt = this.paintText.getFontMetricsInt();
        // x centres the measured text width. The baseline works out to y minus (top plus bottom) /
        // 2, which puts the font's vertical centre on the centre line. Example: y 50, top -20 and
        // bottom 5 give (100 - 5 - 20) / 2 + 20 = 57.
        canvas.drawText(this.label, (float) (this.x - (rect.width() / 2)), (float) (((((this.y * 2) - fontMetricsInt.bottom) + fontMetricsInt.top) / 2) - fontMetricsInt.top), this.paintText);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing order sets the layering: ring and disc first, then both ovals, with the label on
        // top.
        drawRing(canvas);
        drawFixedOval(canvas);
        drawAnimatedOval(canvas);
        drawLabel(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Alpha and colour filters are ignored.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void start() {
        this.hostView.startAnimation(this.animation);
    }

    public void stop() {
        // Cancelling and then resetting ends the run and returns the animation to its initial
        // state, so start can run it again.
        this.animation.cancel();
        this.animation.reset();
    }
}
