package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * The background image of a scroll ad has been downloaded.
 */
public class ScrollAdDownloadFinishEvent implements IBaseAdEvent {
    public final AdvertisementCard mAdCard;

    public ScrollAdDownloadFinishEvent(AdvertisementCard adCard) {
        this.mAdCard = adCard;
    }
}
