/*
 * Builds the interaction hint shown over a splash ad. The constructors inflate a fixed layout into
 * this view, and setConfig later reads the tab type and rebuilds the widgets for it. Types 5 and 6
 * show a light-wave tab that holds the hint text, together with a slide or shake Lottie animation.
 * Type 7 hides that tab, shows the two standalone text views and plays a combined animation.
 * setConfig has to come after construction, because initWidget looks up children that exist only
 * once init has inflated the layout.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.news.util.DensityUtil;

public class SplashMultiTabView extends ConstraintLayout {
    public int tabType;
    public SplashScreenConfig config;

    public SplashMultiTabView(Context context) {
        super(context);
        init();
    }

    public SplashMultiTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashMultiTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The config must be non-null, because its tab type is read at once. The type is stored before
     * initWidget so that getDefaultText, reached through setDynamicText, sees the new value.
     */
    public void setConfig(SplashScreenConfig config) {
        this.config = config;
        this.tabType = config.getTabType();
        initWidget();
    }

    /**
     * A null or empty edit string falls back to the default for the current type, so a config with
     * no custom text still shows a hint. A null view is ignored.
     */
    public void setDynamicText(TextView textView, String edit) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(edit)) {
            edit = getDefaultText();
        }
        textView.setText(edit);
    }

    private String getDefaultText() {
        // Types 5 and 6 each get their own fixed string. Every other type, including 7, gets the
        // third one.
        if (tabType == 5) {
            return "点击或滑动跳转至详情页";
        } else if (tabType == 6) {
            return "点击或摇一摇跳转至详情页";
        }
        return "跳转至详情页或第三方应用";
    }

    public final void init() {
        // attachToRoot is true, so the inflated views become descendants of this view and
        // initWidget can find them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.ad_splash_multi_tab, this, true);
    }

    public final void initWidget() {
        FrameLayout splashClickTabContainer = findViewById(R.id.splash_click_tab_container);
        LottieAnimationView splashTabAnim = findViewById(R.id.splash_tab_anim);
        // This params object is edited in place by the branches below and reapplied before the
        // animation plays, so the new height takes effect.
        ViewGroup.LayoutParams splashAnimLayoutParams = splashTabAnim.getLayoutParams();
        TextView splashEditText = findViewById(R.id.splash_edit_text);
        TextView splashTabText = findViewById(R.id.splash_tab_text);
        // 5: slide, 6: shake, 7: shake or slide
        if (tabType == 5 || tabType == 6) {
            splashClickTabContainer.setVisibility(VISIBLE);
            SplashLightWaveTabView mSplashTabTopView = new SplashLightWaveTabView(getContext());
            TextView clickTitleView = mSplashTabTopView.findViewById(R.id.splash_click_tab);
            setDynamicText(clickTitleView, config.getTabEdit());
            splashClickTabContainer.addView(mSplashTabTopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (tabType == 5) {
                splashTabAnim.setImageAssetsFolder("splash/slide/images");
                splashTabAnim.setAnimation("splash/slide/data.json");
                // Heights are passed through DensityUtil.dp2px: 130 for slide, 68 for shake and 98
                // for the combined animation.
                splashAnimLayoutParams.height = DensityUtil.dp2px(130);
            } else {
                splashTabAnim.setImageAssetsFolder("splash/shake/images");
                splashTabAnim.setAnimation("splash/shake/data.json");
                splashAnimLayoutParams.height = DensityUtil.dp2px(68);
            }
            // For these types the wave tab's own text view carries the hint, so the two standalone
            // text views are hidden.
            splashEditText.setVisibility(GONE);
            splashTabText.setVisibility(GONE);
        } else if (tabType == 7) {
            splashClickTabContainer.setVisibility(GONE);
            splashTabAnim.setImageAssetsFolder("splash/shakeorslide/images");
            splashTabAnim.setAnimation("splash/shakeorslide/data.json");
            splashAnimLayoutParams.height = DensityUtil.dp2px(98);
            splashEditText.setVisibility(VISIBLE);
            splashTabText.setVisibility(VISIBLE);
            setDynamicText(splashEditText, config.getTabEdit());
        }
        // This runs for every type. With a type other than 5, 6 or 7, no branch above set an asset
        // or a height.
        splashTabAnim.setLayoutParams(splashAnimLayoutParams);
        splashTabAnim.playAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
