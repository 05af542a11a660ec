/*
 * A splash overlay view with a Lottie slide-up hint and a caption; every constructor calls init,
 * which inflates the layout into this view and starts the animation at once.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.ad.R;

public class SplashUpScrollTabView extends ConstraintLayout {

    public TextView textView;

    public SplashUpScrollTabView(Context context) {
        super(context);
        init();
    }

    public SplashUpScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashUpScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDynamicText(String text) {
        if (textView != null) {
            // Null or empty text falls back to the default tip string; nothing happens when the
            // tv_dynamic_text view is missing from the layout.
            textView.setText(TextUtils.isEmpty(text) ? getContext().getString(R.string.ad_click_launch_tip_default_1) : text);
        }
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_splash_up_scroll_tab, this, true);
        // The animation view is kept only as a local variable; once started here, nothing in this
        // class stops it or refers to it again.
        LottieAnimationView slideTipAnim = findViewById(R.id.slide_tip_anim_scroll);
        textView = findViewById(R.id.tv_dynamic_text);
        slideTipAnim.playAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
