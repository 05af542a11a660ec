/*
 * Builds a card from JSON by its "ctype". The core factory registry is tried first, then the
 * advertisement one, and the factory creates the card only if it is an ICardFactory. The result is
 * null for null JSON, an unknown ctype, or data the factory rejects.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.Nullable;

import com.wellatro.card.SubAdvertisementCardFactoryGenerator;
import com.wellatro.card.SubCoreCardFactoryGenerator;
import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public class ComplexCardParseHelper {
    @Nullable
    public static Card createFrom(JSONObject json) {
        if (null == json) {
            return null;
        }
        Card ret = null;

        String cType = json.optString("ctype");
        Object factory = SubCoreCardFactoryGenerator.generateFactory(cType);
        if (factory == null) {
            factory = SubAdvertisementCardFactoryGenerator.generateFactory(cType);
        }
        if (factory instanceof ICardFactory) {
            ret = ((ICardFactory) factory).createFrom(json);
        }
        return ret;

    }
}
