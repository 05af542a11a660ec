/*
 * Picks the gallery card parser from "dtype": 90 goes to GalleryCard2, 91 to YoGalleryCard, 1018
 * to WorldCupGalleryCard, and everything else to GalleryCard, including a missing dtype, which
 * reads as 0. Both fromJson and createFrom return the chosen parser's result unchanged.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

/**
 * 图集卡片工厂
 */
@CardFactory(category = "Core", contentType = "gallery")
public class CardFactoryForGallery implements ICardFactory {

    /**
     * Reads the object at once, so the argument must be non-null even though it carries no
     * annotation.
     */
    public static Card fromJson(JSONObject jsonObject) {
        Card card;
        int dtype = jsonObject.optInt("dtype");
        if (dtype == 90) {
            card = GalleryCard2.fromJSON(jsonObject);
        } else if (dtype == 91) {
            card = YoGalleryCard.fromJson(jsonObject);
        } else if (1018 == dtype) {
            card = WorldCupGalleryCard.fromJson(jsonObject);
        } else {
            card = GalleryCard.fromJSON(jsonObject);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
