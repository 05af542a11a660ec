package com.wellatro.ad.util.action;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * The ad action helper for devices without the system landing-page service: all clicks take the
 * plain paths of {@link AdActionHelper}.
 */
public class GenericAdActionHelper extends AdActionHelper {
    public GenericAdActionHelper(@NonNull AdvertisementCard adCard) {
        super(adCard);
    }
}
