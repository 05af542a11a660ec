/*
 * Click hint view that loops a highlight frame sequence over a tap prompt until the view is
 * detached. An AnimatorSet runs a 1500 ms animator that steps through frame indices 0 to 29, hides
 * the highlight, then waits 2000 ms using an animator whose values are never read. When the set
 * ends it restarts itself unless the shared cancel flag is set. The frame resource IDs come from a
 * typed array resource, and lastUpdateTime limits how often frames change.
 */
package com.wellatro.ad.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.ad.R;

/**
 * 描述：启动图点击引导
 */

public class SplashClickTabView extends ConstraintLayout {

    public ImageView highlightView;
    public TextView textView;
    public AnimatorSet animatorSet;
    public boolean cancel;
    /**
     * Drawable resource IDs for the highlight frames; entries that are not resources become 0.
     */
    public int[] images;
    /**
     * Time in ms of the last frame change; 0 means no frame has been shown yet.
     */
    public long lastUpdateTime;

    public SplashClickTabView(Context context) {
        super(context);
        init();
    }

    public SplashClickTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashClickTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDynamicText(String text) {
        if (textView != null) {
            // A null or empty text falls back to the default string resource.
            textView.setText(TextUtils.isEmpty(text) ? getResources().getString(R.string.ad_click_launch_tip_default_2) : text);
        }
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_splash_click_tab, this, true);
        highlightView = findViewById(R.id.splash_highlight);
        textView = findViewById(R.id.splash_click_tab);
        animatorSet = new AnimatorSet();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ad_splash_highlight);
        images = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            images[i] = typedArray.getResourceId(i, 0);
        }

        // TypedArray objects are pooled and must be recycled once the IDs are copied out.
        typedArray.recycle();

        // Values 0 to 29 are used directly as indices, so the resource array needs at least 30
        // entries.
        ValueAnimator controAnim = ValueAnimator.ofInt(0, 29);
        controAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentIndex = (int) animation.getAnimatedValue();
                // 两次换帧至少间隔20ms
                boolean isUpdate = true;
                // Skips updates within 20 ms of the last change; at roughly 50 ms per step over
                // 1500 ms, this mostly drops extra callbacks that come between index changes.
                if (lastUpdateTime != 0 && System.currentTimeMillis() - lastUpdateTime <= 20) {
                    isUpdate = false;
                }
                if (isUpdate) {
                    lastUpdateTime = System.currentTimeMillis();
                    highlightView.setImageResource(images[currentIndex]);
                }
            }
        });
        controAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the highlight during the 2000 ms pause; it is shown again when the set
                // restarts.
                highlightView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        controAnim.setDuration(1500);

        // Its values are unused; it only provides the 2000 ms gap between loops.
        ValueAnimator dummyAnim = ValueAnimator.ofFloat(0, 1);
        dummyAnim.setDuration(2000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                highlightView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting on end makes the loop; cancel() reports cancel before end, so the
                // flag is already set when this check runs.
                if (!cancel) {
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playSequentially(controAnim, dummyAnim);
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop when the view leaves the window; cancel stays true, so the loop does not
        // restart on its own.
        animatorSet.cancel();
    }
}
