/*
 * Binds an ad card whose images scroll in a ViewPager driven by AdImageAutoPlayHelper, and stops
 * any running auto-play before the card is rebound.
 */
package com.wellatro.ad.ui.content;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;

public class DocAdCard145 extends DocAdBaseCard {

  public final ViewPager mImgPager;
  public AdImageAutoPlayHelper autoPlayHelper;

  public DocAdCard145(View itemView) {
    super(itemView);

    mImgPager = itemView.findViewById(R.id.ad_image_pager);
  }

  @Override
  public void onBind(AdvertisementCard cardData, String channelId) {
    if (autoPlayHelper != null) {
      autoPlayHelper.stopAutoPlay();
    }
    super.onBind(cardData, channelId);
    // Assumes autoPlayHelper is already set; only initAutoPlayHelper, which loadImage calls,
    // creates it.
    autoPlayHelper.startAutoPlay();
  }

  public final void initAutoPlayHelper() {
    autoPlayHelper = new AdImageAutoPlayHelper(itemView.getContext(), mImgPager, mAdCard);
  }

  @Override
  public void loadImage() {
    // A new helper is built on every load so that it holds the current mAdCard.
    initAutoPlayHelper();
    autoPlayHelper.loadImage(this);
  }
}
