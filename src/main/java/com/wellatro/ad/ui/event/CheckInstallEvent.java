package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * A downloaded ad app is still not installed; the home screen may show the install tip.
 */
public class CheckInstallEvent implements IBaseAdEvent {
    public final AdvertisementCard adCard;

    public CheckInstallEvent(AdvertisementCard adCard) {
        this.adCard = adCard;
    }
}
