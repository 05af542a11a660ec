package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * A template action of an ad that the home screen runs once it is shown.
 */
public class AdTemplateEvent implements IBaseAdEvent {
    public final AdvertisementCard adCard;
    public final String action;
    public final String actionParams;

    public AdTemplateEvent(AdvertisementCard adCard, String action, String actionParams) {
        this.adCard = adCard;
        this.action = action;
        this.actionParams = actionParams;
    }
}
