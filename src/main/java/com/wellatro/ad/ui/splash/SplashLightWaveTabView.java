/*
 * Custom layout that shows a tap hint text and loops a frame-by-frame light sweep across two
 * highlight images. init inflates the layout and loads drawable IDs from a typed array. It then
 * builds two 1000 ms int animators that step through frames 0 to 29, starting 200 ms and 800 ms
 * after the set begins. An AnimatorSet listener restarts the set whenever it ends, until it is
 * cancelled, which happens when the view leaves the window.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.ad.R;

public class SplashLightWaveTabView extends ConstraintLayout {

    public int[] images;
    public ImageView highlightView;
    public AnimatorSet animatorSet;
    /**
     * Set once the set is cancelled; nothing in this class resets it, so the loop does not restart
     * on a later attachment.
     */
    public boolean cancel;
    public TextView textView;
    /**
     * Time of the last applied frame for the first highlight, used to throttle its updates.
     */
    public long lastUpdateTime;

    public SplashLightWaveTabView(Context context) {
        super(context);
        init();
    }

    public SplashLightWaveTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashLightWaveTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDynamicText(String text) {
        if (textView != null) {
            // Null or empty text falls back to the default tip string.
            textView.setText(TextUtils.isEmpty(text) ? getContext().getString(R.string.ad_click_launch_tip_default_2) : text);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_splash_light_wave_tab, this, true);
        highlightView = (ImageView) findViewById(R.id.splash_highlight);
        ImageView secondHighlightView = (ImageView) findViewById(R.id.splash_highlight2);
        textView = (TextView) findViewById(R.id.splash_click_tab);
        animatorSet = new AnimatorSet();
        // Resource IDs are copied out before recycle() returns the TypedArray; entries without a
        // resource become 0.
        TypedArray imgs = getResources().obtainTypedArray(R.array.ad_splash_highlight);
        images = new int[imgs.length()];
        for (int i = 0; i < imgs.length(); i++) {
            images[i] = imgs.getResourceId(i, 0);
        }
        imgs.recycle();
        // The values 0 to 29 index images directly, so the highlight array must hold at least 30
        // entries.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 29);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                // 限制帧刷新间隔
                if (lastUpdateTime != 0 && System.currentTimeMillis() - lastUpdateTime <= 20) {
                    return;
                }
                lastUpdateTime = System.currentTimeMillis();
                highlightView.setImageResource(images[index]);
            }
        });
        valueAnimator.setStartDelay(200);
        valueAnimator.setDuration(1000);
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(0, 29);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                secondHighlightView.setImageResource(images[index]);
            }
        });
        valueAnimator2.setStartDelay(800);
        valueAnimator2.setDuration(1000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Only the first highlight is made visible here; the second keeps its layout
                // visibility.
                highlightView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel calls onAnimationCancel before onAnimationEnd, so the flag is
                // already true here and the loop stops instead of restarting.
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
        animatorSet.playTogether(valueAnimator, valueAnimator2);
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            // Cancelling stops the endless restart loop once the view is gone.
            animatorSet.cancel();
        }
    }
}
