/*
 * Video ad card on the AdCardViewHolder7 base with a square large image (length-to-width ratio 1).
 * It auto-plays only on Wi-Fi unless the video manager allows playback without Wi-Fi.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

/**
 * Model 7 新样式刷儿广告
 */
public class AdCardViewHolder63 extends AdCardViewHolder7 {

    public AdCardViewHolder63(final ViewGroup parent) {
        super(parent, R.layout.ad_news_list_63);
        mLargeImage.setLengthWidthRatio(1);
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void autoPlayAd() {
        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        // Plays only when the card asks for auto-play and no other ad is already auto-playing; the
        // network type check ignores case.
        if (mAdCard != null && mAdCard.videoAutoPlay && !VideoManager.getInstance().isAdAutoPlayingForAd()) {
            if (isWifi || VideoManager.getInstance().isListenVideoEvenNoWifi()) {
                //wifi情况下，没有正在自动播放的广告时
                playVideo(true);
            }
        }
    }

    @Override
    public IVideoData.VideoType getVideoType() {
        return IVideoData.VideoType.AD_FLOW;
    }

    @Override
    public boolean supportScaleAd() {
        return false;
    }
}
