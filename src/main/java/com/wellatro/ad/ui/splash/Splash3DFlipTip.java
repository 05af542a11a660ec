/*
 * Inflated hint view that swings its flip image back and forth around the Y axis in a loop, with
 * optional text and a background that can be hidden. The animations are built after the first
 * layout pass, because the pivot comes from the image's measured size. Two Rotate3DAnimation
 * instances, -25 to 25 degrees and back, each start the other when they end. The result is an
 * endless ping-pong.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.ad.R;

/**
 * 描述：启动图翻转引导
 */

public class Splash3DFlipTip extends ConstraintLayout {

    public ImageView flipView;
    public TextView tvDynamicText;
    public View flipBg;


    public Splash3DFlipTip(Context context) {
        super(context);
        init();
    }

    public Splash3DFlipTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Splash3DFlipTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_splash_3d_flip, this, true);
        flipView = findViewById(R.id.image_flip);
        tvDynamicText = findViewById(R.id.tv_flip);
        flipBg = findViewById(R.id.flip_bg);
        // Before layout flipView has width and height 0, which would put the pivot at the corner;
        // the listener removes itself first so the animation is set up only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Swings from -25 to 25 degrees over 1000 ms; depth 1 with reverse true moves the
                // camera from 0 to 1 along Z during each swing.
                final Rotate3DAnimation rotateAnimation = new Rotate3DAnimation(getContext(), -25, 25,
                        flipView.getWidth() / 2.0f, flipView.getHeight() / 2.0f, 1f, true);
                rotateAnimation.setRepeatCount(0);
                // fillAfter keeps the image at the final angle, so there is no jump during the
                // handoff to the next animation.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(1000);

                final Rotate3DAnimation rotateAnimation2 = new Rotate3DAnimation(getContext(), 25, -25,
                        flipView.getWidth() / 2.0f, flipView.getHeight() / 2.0f, 1f, true);
                rotateAnimation2.setRepeatCount(0);
                rotateAnimation2.setFillAfter(true);
                rotateAnimation2.setDuration(1000);

                // When the return swing ends it restarts the forward swing, closing the loop begun
                // below.
                rotateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        flipView.startAnimation(rotateAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // When the forward swing ends it starts the return swing.
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        flipView.startAnimation(rotateAnimation2);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Starts the cycle with the forward swing.
                flipView.startAnimation(rotateAnimation);
            }
        });
    }

    public void setDynamicText(String text) {
        if (tvDynamicText != null) {
            // A null or empty text falls back to the built-in default prompt.
            tvDynamicText.setText(TextUtils.isEmpty(text) ? "翻转手机" : text);
        }
    }

    public void setBgVisible(boolean visible) {
        if (flipBg == null) return;
        // GONE rather than INVISIBLE, so the hidden background also frees its space in the layout.
        flipBg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
