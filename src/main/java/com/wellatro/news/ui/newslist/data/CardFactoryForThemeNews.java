/*
 * Serves the "major_hot_spot" content type by parsing each object into a fresh MajorHotSpotCard
 * through its instance fromJSON, and createFrom delegates to that.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"major_hot_spot"})
public class CardFactoryForThemeNews implements ICardFactory {

    public static Card fromJson(JSONObject jsonObject) {
        return new MajorHotSpotCard().fromJSON(jsonObject);
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
