/*
 * Feed ad holder showing one image sized to the card's aspect ratio. A tap reports a click and
 * opens the /m/vine route, while the toggle button opens the feedback view instead.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdAutoFitWidthImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdCardViewHolder112 extends AdCardWithFeedbackViewHolder {
    public final YdAutoFitWidthImageView mImageView;

    public AdCardViewHolder112(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_112);
        mKeepDefaultTag = true;
        mImageView = (YdAutoFitWidthImageView) itemView.findViewById(R.id.image);
    }

    @Override
    public void displayAdsData() {
        // The ratio is height over width, so a card 600 wide and 300 high gives 0.5. If either
        // side is zero or negative, the ratio falls back to 1.6.
        if (mAdCard.width > 0 && mAdCard.height > 0) {
            mImageView.setLengthWidthRatio((float) mAdCard.height / mAdCard.width);
        } else {
            mImageView.setLengthWidthRatio(1.6f);
        }
        initImage(mImageView, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void onClick(View view) {
        // This runs before both branches, so taps on the feedback toggle also trigger it.
        doViewNSReport();
        if (view.getId() == R.id.btnToggle) {
            //点击自定义负反馈按钮
            handleShowFeedbackView(itemView, findViewById(R.id.btnToggle));
        } else {
            AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());

            // The route extras need mAdCard to be a Card, otherwise the casts below throw
            // ClassCastException.
            ARouterWrapper.getInstance()
                    .build("/m/vine")
                    .withInt("vine_type", 0)
                    .withString("vine_from_id", ((Card) mAdCard).channelFromId)
                    .withString("vine_play_card_id", ((Card) mAdCard).id)
                    .navigation(getContext());
        }

    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }
}
