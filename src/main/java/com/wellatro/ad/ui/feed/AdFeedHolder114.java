/*
 * Template-114 feed card, chosen by the factory outside channel "v33616". It keeps
 * AdCardViewHolder41's behavior with its own layout and sizes vine_image from the screen width.
 * The image loads directly from the ad's URL, and the holder declares itself a video-channel view.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

public class AdFeedHolder114 extends AdCardViewHolder41 {

    public YdNetworkImageView vineImage;

    public AdFeedHolder114(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_feed_114);

        vineImage = (YdNetworkImageView) itemView.findViewById(R.id.vine_image);
        ViewGroup.LayoutParams lp = vineImage.getLayoutParams();
        // Same sizing as AdFeedHolder112: (screen width - 30 dp) * mRatio, with the fractional
        // part dropped by the int cast.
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
    public boolean isVideoChannelView() {
        return true;
    }

}
