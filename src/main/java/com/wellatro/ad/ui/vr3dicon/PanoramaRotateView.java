package com.wellatro.ad.ui.vr3dicon;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Play logo of a panorama (VR) video: the icon turns round its vertical axis while it is shown.
 */
public class PanoramaRotateView extends AppCompatImageView {
    private static final long TURN_DURATION_MS = 3000;

    private ObjectAnimator rotateAnimator;

    public PanoramaRotateView(Context context) {
        super(context);
    }

    public PanoramaRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanoramaRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRotation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRotation();
    }

    private void updateRotation() {
        if (isAttachedToWindow() && isShown()) {
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, 360f);
                rotateAnimator.setDuration(TURN_DURATION_MS);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.setInterpolator(new LinearInterpolator());
            }
            if (!rotateAnimator.isStarted()) {
                rotateAnimator.start();
            }
        } else {
            stopRotation();
        }
    }

    private void stopRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            setRotationY(0f);
        }
    }
}
