/*
 * A splash overlay view that inflates its own layout, starts its Lottie shake animation as soon as
 * it is built, and shows a caption that falls back to a default tip string.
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

public class SplashShakeTabView extends ConstraintLayout {

    public LottieAnimationView shakeView;
    public TextView tvDynamicText;

    public SplashShakeTabView(Context context) {
        super(context);
        init();
    }

    public SplashShakeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashShakeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the layout is inflated into this view itself and the
     * animation starts before the view is attached. The layout must contain splash_shake, because
     * playAnimation is called on it without a null check.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_splash_shake_tab, this, true);
        shakeView = findViewById(R.id.splash_shake);
        tvDynamicText = findViewById(R.id.tv_dynamic_text);
        shakeView.playAnimation();
    }

    public void setDynamicText(String dynamicText) {
        if (tvDynamicText != null) {
            // Null or empty text shows the default tip string; the call does nothing if the text
            // view was not found.
            tvDynamicText.setText(TextUtils.isEmpty(dynamicText) ? getContext().getString(R.string.ad_click_launch_tip_default_1) : dynamicText);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
