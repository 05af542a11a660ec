/*
 * An AdCardViewHolder39 variant with its own layout that sets the image container spacing, the
 * picture size and the divider margins, and uses padding type 2.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellatro.ad.R;
import com.wellatro.news.util.DensityUtil;

public class AdCardViewHolder49 extends AdCardViewHolder39 {
    public AdCardViewHolder49(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_49);
    }

    @Override
    public void setImageContainer() {
        // up is the card-padding dimension truncated to whole pixels. The same resource, as a
        // pixel offset, is also passed as the last horizontal-space argument.
        int up = (int) getResources().getDimension(AdFeedUiController.getInstance().applyCardPadding());
        setHorizontalSpace(DensityUtil.dp2px(6), 0, getResources().getDimensionPixelOffset(AdFeedUiController.getInstance().applyCardPadding()));

        //图片宽度、高度
        mPicWidth = 880;
        // 880 by 495 gives a height-to-width ratio of 495/880 = 0.5625, the same value
        // AdCardViewHolder41 starts with.
        mPicHeight = 495;

        //调整卡片间距
        mImageContainer.setPadding(up, mImageContainer.getPaddingTop(), 0, mImageContainer.getPaddingBottom());


        // The cast requires the divider's parent to be a LinearLayout. The divider gets the card
        // padding on both sides and keeps its vertical margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) middleDivider.getLayoutParams();
        params.setMargins(up, params.topMargin, up, params.bottomMargin);
        middleDivider.setLayoutParams(params);
    }

    @Override
    public int getAdjustPaddingType() {
        // Padding type 2, where the video and large-image cards use 1.
        return 2;
    }
}
