/*
 * Video ad card on the AdCardViewHolder7 base that keeps the parent's image shape and auto-plays
 * on any network type.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

/**
 * Model 7 新样式刷儿广告--普通播放视频
 */
public class AdCardViewHolder66 extends AdCardViewHolder7 {

    public AdCardViewHolder66(final ViewGroup parent) {
        super(parent, R.layout.ad_news_list_66);
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void autoPlayAd() {
        //无论是否wifi环境下，均自动播放
        if (mAdCard != null && mAdCard.videoAutoPlay && !VideoManager.getInstance().isAdAutoPlayingForAd()) {
            // The card must still ask for auto-play, and no other ad may already be auto-playing.
            playVideo(true);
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
