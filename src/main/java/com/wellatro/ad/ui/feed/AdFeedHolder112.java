/*
 * Template-112 feed card, chosen by the factory outside channel "v33616". It keeps
 * AdCardViewHolder7's behavior but uses its own layout, and its vine_image height is scaled from
 * the screen width. The image loads the ad's URL directly; the holder declares itself a
 * video-channel view and turns off scaled ads.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

public class AdFeedHolder112 extends AdCardViewHolder7 {

    public YdNetworkImageView vineImage;

    public AdFeedHolder112(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_feed_112);

        vineImage = (YdNetworkImageView) itemView.findViewById(R.id.vine_image);
        ViewGroup.LayoutParams lp = vineImage.getLayoutParams();
        // Height = (screen width - 30 dp) * mRatio, truncated to int. Example: a 1080 px screen at
        // density 3 gives (1080 - 90) * 0.5 = 495 px when mRatio is 0.5.
        lp.height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)) * mRatio);
        vineImage.setLayoutParams(lp);
    }

    @Override
    public void showImage() {
        vineImage.withImageUrl(mAdCard.getImageUrl()).withDirectUrl(true).build();
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }

    @Override
    public boolean supportScaleAd() {
        return false;
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }
}
