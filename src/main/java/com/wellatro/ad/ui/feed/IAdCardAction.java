package com.wellatro.ad.ui.feed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.action.AdActionHelper;

/**
 * What a part of an ad card (such as one image of a multi-image card) asks of its card: report
 * the view, open the landing page, or act on the ad.
 */
public interface IAdCardAction {
    void doViewNSReport();

    void launchActivity();

    AdActionHelper getActionHelper(AdvertisementCard ad);
}
