package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * Asks the home screen to open the game center for an ad; mCard may be null.
 */
public class AdAiwanOpenEvent implements IBaseAdEvent {
    public final AdvertisementCard mCard;

    public AdAiwanOpenEvent(AdvertisementCard card) {
        this.mCard = card;
    }
}
