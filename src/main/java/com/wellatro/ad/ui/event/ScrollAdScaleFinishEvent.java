package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * The background image of a scroll ad has been scaled and cached.
 */
public class ScrollAdScaleFinishEvent implements IBaseAdEvent {
    public final AdvertisementCard mAdCard;

    public ScrollAdScaleFinishEvent(AdvertisementCard adCard) {
        this.mAdCard = adCard;
    }
}
