package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * The user gave negative feedback on an ad in an article; the list removes it.
 */
public class ContentAdFeedbackEvent implements IBaseAdEvent {
    public final AdvertisementCard mCard;

    public ContentAdFeedbackEvent(AdvertisementCard card) {
        this.mCard = card;
    }
}
