/*
 * Reuses the multi-picture card with its own layout, but a tap opens the super picture gallery
 * instead of the regular one.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.content.ad_picture_gallery.AdSuperPictureGalleryActivity;
import com.wellatro.ad.util.AdvertisementUtil;

public class AdCardViewHolder45 extends AdCardViewHolder43 {

    public AdCardViewHolder45(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_45);
        // Assigned after the superclass constructor has set the default. The inherited
        // onBindViewHolder therefore installs this listener on the card.
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doViewNSReport();
                if (mAdCard == null) {
                    return;
                }
                AdvertisementUtil.reportClickEvent(mAdCard, true, null, true, null, getClickData());

                AdSuperPictureGalleryActivity.launchActivity(itemView.getContext(), mAdCard);
            }
        };
    }
}
