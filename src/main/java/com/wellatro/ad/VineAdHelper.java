/*
 * Treats only templates 112 and 114 as video ads; a null card is not one.
 */
package com.wellatro.ad;

import com.wellatro.ad.data.AdvertisementCard;

public class VineAdHelper {

    public static boolean isVideoAd(AdvertisementCard adCard) {
        if (adCard == null) {
            return false;
        }
        int template = adCard.getTemplate();
        return (template == 112 || template == 114);
    }

}
