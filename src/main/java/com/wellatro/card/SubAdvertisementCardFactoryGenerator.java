/*
 * Lazily creates and caches one card factory object per card type string.
 */
package com.wellatro.card;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.yd_annotations.card.CardFactoryGenerator;

import java.util.HashMap;
import java.util.Map;

@CardFactoryGenerator
public final class SubAdvertisementCardFactoryGenerator {
    public static final Map<String, Object> cardFactoryMap = new HashMap<>();

    /**
     * Keys are the raw strings, so "Advertisement" and "advertisement" each build and cache their
     * own AdvertisementCard; null results are not cached, so unknown types call createFactory
     * every time.
     */
    public static Object generateFactory(String cardType) {
        Object factory = cardFactoryMap.get(cardType);
        if (factory == null) {
            factory = createFactory(cardType);
            if (factory != null) {
                cardFactoryMap.put(cardType, factory);
            }
        }
        return factory;
    }

    public static Object createFactory(String cardType) {
        if ("advertisement".equalsIgnoreCase(cardType)) {
            return new AdvertisementCard();
        }
        return null;
    }
}
