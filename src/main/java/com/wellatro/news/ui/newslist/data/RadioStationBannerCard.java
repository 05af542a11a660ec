/*
 * Reads a radio station banner entry's image, docid and title and nothing else. Card.fromJson is
 * not called, so the shared Card fields keep their defaults.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public class RadioStationBannerCard extends Card {

    @Nullable
    public static RadioStationBannerCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        RadioStationBannerCard card = new RadioStationBannerCard();
        card.image = jsonObj.optString("image");
        card.docid = jsonObj.optString("docid");
        card.title = jsonObj.optString("title");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
