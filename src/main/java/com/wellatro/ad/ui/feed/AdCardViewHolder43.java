/*
 * A multi-picture ad card on the AdCardViewHolder3 layout. Binding shows a picture-count label,
 * and the whole card opens the picture gallery after reporting the view and the click.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.ad_picture_gallery.AdPictureGalleryActivity;
import com.wellatro.ad.util.AdvertisementUtil;

public class AdCardViewHolder43 extends AdCardViewHolder3 {
    public TextView mPictureNum;
    /**
     * Public and reassignable so a subclass can swap it in its constructor. onBindViewHolder
     * installs whichever listener is current at bind time.
     */
    public View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doViewNSReport();
            // The view report runs even when no card is bound; only the click report and the
            // launch are skipped.
            if (mAdCard == null) {
                return;
            }
            AdvertisementUtil.reportClickEvent(mAdCard, true, null, true, null, getClickData());
            AdPictureGalleryActivity.launchActivity(itemView.getContext(), mAdCard);
        }
    };

    public AdCardViewHolder43(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_43);
    }

    public AdCardViewHolder43(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        mPictureNum = (TextView) findViewById(R.id.picture_number);
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void onBindViewHolder(AdvertisementCard advertisementCard, AdFeedBackListener listener) {
        super.onBindViewHolder(advertisementCard, listener);
        if (mAdCard != null && mAdCard.multiClickType.size() > 0) {
            // One label per multiClickType entry. For example, three entries show "3图".
            mPictureNum.setText(String.valueOf(mAdCard.multiClickType.size()) + "图");
            mPictureNum.setVisibility(View.VISIBLE);
        } else {
            mPictureNum.setVisibility(View.GONE);
        }
        // Set on every bind, replacing any click listener the superclass put on the card.
        itemView.setOnClickListener(mClickListener);
    }
}
