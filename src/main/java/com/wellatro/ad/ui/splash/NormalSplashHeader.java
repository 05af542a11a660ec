/*
 * Inflates the splash header and binds it to one splash config. The ad-flag text follows the
 * config's no-flag value, and the skip button runs a countdown of the given duration. Tapping the
 * button stops the countdown, reports a skip and then calls the caller's listener. A Wi-Fi hint
 * shows for video templates and video ads. Every constructor calls init, so the views and UI data
 * exist before onBind, and onBind must come before setVideoWifiHintVisibility because that method
 * reads screenConfig.
 */
package com.wellatro.ad.ui.splash;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.FeedAdHelper;
import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.widget.AdSkipButton;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.ResourceUtil;

/**
 * Custom header.
 */
public class NormalSplashHeader extends RelativeLayout {
    public TextView adFlag;
    public TextView videoWifiHint;
    public AdSkipButton mSkipBtn; //skip button
    public SplashScreenConfig screenConfig;
    public AdSplashScreenUIData mSplashScreenUIData;

    public NormalSplashHeader(Context context) {
        super(context);
        init();
    }

    public NormalSplashHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalSplashHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_normal_splash_header, this, true);
        adFlag = (TextView) findViewById(R.id.skipBtn_text);
        mSkipBtn = (AdSkipButton) findViewById(R.id.skipBtn);
        videoWifiHint = (TextView) findViewById(R.id.videoWifiLoadedHint);
        // UI data comes from the module; when it is null a default instance is created, so the
        // border color below is always set.
        mSplashScreenUIData = AdvertisementModule.getInstance().getSplashUIData();
        if (mSplashScreenUIData == null) {
            mSplashScreenUIData = new AdSplashScreenUIData();
        }
        mSkipBtn.setBorderColor(ResourceUtil.getColor(mSplashScreenUIData.getSkipBtnBorderColor()));
    }

    public void onBind(final SplashScreenConfig splashConfig, final View.OnClickListener skipBtnClickListener,
                       long duration, AnimatorListenerAdapter splashAnimatorListenerAdapter) {
        screenConfig = splashConfig;
        // A noFlag of 1 selects the no-ad text, and any other value shows the with-ad text.
        if (screenConfig.getNoFlag() == 1) {
            adFlag.setText(R.string.ad_skip_no_ad_text);
        } else {
            adFlag.setText(R.string.ad_skip_with_ad_text);
        }

        mSkipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped first, then the skip is reported before the caller's
                // listener runs; a null listener only stops and reports.
                mSkipBtn.cancelAnimation();
                AdvertisementUtil.reportSkipEvent(splashConfig);
                if (skipBtnClickListener != null) {
                    skipBtnClickListener.onClick(v);
                }
            }
        });
        mSkipBtn.startAnimation(duration, splashAnimatorListenerAdapter);

        // show the wifi hint for video templates (36, 86) and video ads
        boolean isVisible = splashConfig.getTemplate() == 36 || splashConfig.getTemplate() == 86
                || FeedAdHelper.isVideoAd(splashConfig.scaleAd);
        // True for templates 36 and 86, or when the attached scaleAd is a video ad.
        setVideoWifiHintVisibility(isVisible);
    }

    public void cancelAnimation() {
        mSkipBtn.cancelAnimation();
        // Also hides the whole header, not just the button.
        setVisibility(View.GONE);
    }

    public void hideProgress() {
        mSkipBtn.hideProgress();
    }

    public void setVideoWifiHintVisibility(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        // For session 3 the hint keeps whatever visibility it already has.
        if (screenConfig.session != 3) {
            videoWifiHint.setVisibility(visibility);
        }
    }
}
