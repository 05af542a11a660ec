package com.wellatro.ad.ui.feed;

import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * What an ad card in a list asks of the list: remove the ad, open its input box, share it.
 */
public interface AdFeedBackListener {
    void removeAd(View view, AdvertisementCard adCard);

    void exposeAdInputBox(int expandX, long expandY);

    boolean allowBadFeedback();

    void onClickAdCardShare(AdvertisementCard card);
}
