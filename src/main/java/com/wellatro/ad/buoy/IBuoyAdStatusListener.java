package com.wellatro.ad.buoy;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * Told when the buoy ad is shown, clicked or closed.
 */
public interface IBuoyAdStatusListener {
    void clickBuyoAd(AdvertisementCard advertisementCard);

    void closeBuyoAd(AdvertisementCard advertisementCard);

    void displayBuyoAd(AdvertisementCard advertisementCard);
}
