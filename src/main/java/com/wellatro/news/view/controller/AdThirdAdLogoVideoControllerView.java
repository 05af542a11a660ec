/*
 * Overlays a third-party ad logo on the video. On each ad play it shows one of two logo drawables
 * chosen by the ad's third ad type, or hides the icon, and on release it hides the icon again.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;

/**
 * 显示第三方Ad的Logo
 */
public class AdThirdAdLogoVideoControllerView extends BaseVideoControllerViewBridge {
    public ImageView mThirdAdIcon;

    public AdThirdAdLogoVideoControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdThirdAdLogoVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdThirdAdLogoVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The layout is inflated into this view before the lookup, so mThirdAdIcon is bound before
        // any callback can run.
        inflate(getContext(), R.layout.video_ad_third_ad_logo_controller_view, this);
        mThirdAdIcon = findViewById(R.id.third_ad_logo);
    }

    @Override
    public void onVideoRelease() {
        super.onVideoRelease();
        mThirdAdIcon.setVisibility(GONE);
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        // Non-ad videos return early and leave the icon as it was; onVideoRelease is what clears
        // it between videos.
        if (!videoData.isAd()) {
            return;
        }
        videoData.getCard();
        // For ads, getAdInfoData must return non-null or this line throws; any third ad type other
        // than 1 or 4 hides the icon.
        int thirdAdType = videoData.getAdInfoData().getThirdAdType();
        if (thirdAdType == 1) {    // 腾讯
            mThirdAdIcon.setVisibility(VISIBLE);
            mThirdAdIcon.setImageResource(R.drawable.ad_tencent_logo);
        } else if (thirdAdType == 4) {   // 百度
            mThirdAdIcon.setVisibility(VISIBLE);
            mThirdAdIcon.setImageResource(R.drawable.ad_baidu_logo);
        } else {
            mThirdAdIcon.setVisibility(GONE);
        }
    }
}
