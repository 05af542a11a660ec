/*
 * A three-picture ad card, built on AdCardViewHolder3x, that shows a picture count and opens the
 * picture gallery when tapped.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.ad_picture_gallery.AdPictureGalleryActivity;
import com.wellatro.ad.util.AdvertisementUtil;

public class AdCardViewHolder44 extends AdCardViewHolder3x {
    public TextView mPictureNum;

    public AdCardViewHolder44(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_44);
        mPictureNum = (TextView) findViewById(R.id.picture_number);
    }

    @Override
    public void onBindViewHolder(AdvertisementCard advertisementCard, AdFeedBackListener listener) {
        super.onBindViewHolder(advertisementCard, listener);
        // Checks the list for null before counting. For example, four entries show "4图"; a missing
        // or empty list hides the label.
        if (mAdCard != null && mAdCard.multiClickType != null && mAdCard.multiClickType.size() > 0) {
            mPictureNum.setText(String.valueOf(mAdCard.multiClickType.size()) + "图");
            mPictureNum.setVisibility(View.VISIBLE);
        } else {
            mPictureNum.setVisibility(View.GONE);
        }
        // A new listener is created on each bind and replaces the previous one on the card.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the view first, then the click, then opens the gallery with the bound
                // card.
                doViewNSReport();
                AdvertisementUtil.reportClickEvent(mAdCard, true, null, true, null, getClickData());
                AdPictureGalleryActivity.launchActivity(itemView.getContext(), mAdCard);
            }
        });
    }
}
