package com.wellatro.refreshcomponent.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * The drawing of a LoadingView: three dots in a row at the view's centre. While pulled they grow
 * with the pull length (0 to 1); while refreshing they pulse one after another; after a reset
 * nothing is drawn.
 */
public class LoadingAnimate extends Drawable {

    private static final int STATE_RESET = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int DOT_COUNT = 3;
    private static final long PULSE_DURATION = 900;

    private final View parent;
    private final Paint paint;
    private final float maxRadius;
    private final float gap;
    private int state = STATE_RESET;
    private float length;
    private float phase;
    private int centerX;
    private int centerY;
    private ValueAnimator pulseAnimator;

    public LoadingAnimate(Context context, View parent) {
        this.parent = parent;
        float density = context.getResources().getDisplayMetrics().density;
        maxRadius = 3.5f * density;
        gap = 12f * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateParent();
    }

    /**
     * The pull as a share of the header height; values above 1 draw full-size dots.
     */
    public void setLength(float length) {
        this.length = Math.max(0f, length);
        if (state == STATE_PULLING) {
            invalidateParent();
        }
    }

    public void setPullToRefresh() {
        stopPulse();
        state = STATE_PULLING;
        invalidateParent();
    }

    public void setRefreshing() {
        state = STATE_REFRESHING;
        if (pulseAnimator == null) {
            pulseAnimator = ValueAnimator.ofFloat(0f, DOT_COUNT);
            pulseAnimator.setDuration(PULSE_DURATION);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setInterpolator(new LinearInterpolator());
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (Float) animation.getAnimatedValue();
                    invalidateParent();
                }
            });
        }
        if (!pulseAnimator.isStarted()) {
            pulseAnimator.start();
        }
    }

    public void setReset() {
        stopPulse();
        state = STATE_RESET;
        length = 0f;
        invalidateParent();
    }

    public void onSizeChanged(int width, int height) {
        centerX = width / 2;
        centerY = height / 2;
    }

    private void stopPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        phase = 0f;
    }

    private void invalidateParent() {
        if (parent != null) {
            parent.invalidate();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (state == STATE_RESET) {
            return;
        }
        for (int i = 0; i < DOT_COUNT; i++) {
            float x = centerX + (i - (DOT_COUNT - 1) / 2f) * gap;
            float radius;
            if (state == STATE_PULLING) {
                // The dots appear one after another as the pull grows.
                float share = Math.min(1f, Math.max(0f, length * DOT_COUNT - i));
                radius = maxRadius * share;
            } else {
                // The dot nearest the moving phase is the largest.
                float distance = Math.abs(phase - i - 0.5f);
                distance = Math.min(distance, DOT_COUNT - distance);
                radius = maxRadius * (1f - 0.5f * Math.min(1f, distance));
            }
            if (radius > 0f) {
                canvas.drawCircle(x, centerY, radius, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateParent();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateParent();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
