/*
 * Gathers theme center entries from the "themes" array into one scrollable card. Each element is
 * parsed by ThemeCenterItemCard.fromJson, elements that fail are skipped, and the card is
 * discarded unless at least NORMAL_COUNT entries remain.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "theme_aggregate")
public class ThemeCenterListCard extends ContentCard {
    private static final long serialVersionUID = 4L;
    public ArrayList<Card> contentList;
    /**
     * Minimum number of parsed entries needed for the card to be kept.
     */
    public static final int NORMAL_COUNT = 4;

    @Nullable
    public static ThemeCenterListCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ThemeCenterListCard card = new ThemeCenterListCard();
        // The content-card base parse runs before the list fields are read.
        ContentCard.fromJSON(card, jsonObject);
        final JSONArray array = jsonObject.optJSONArray("themes");
        card.cardSubType = jsonObject.optString("cardSubType");
        card.contentList = new ArrayList<>();
        if (array != null) {
            int arraySize = array.length();
            for (int i = 0; i < arraySize; ++i) {
                ThemeCenterItemCard themeCenterItemCard = ThemeCenterItemCard.fromJson(array.optJSONObject(i));
                if (themeCenterItemCard != null) {
                    card.contentList.add(themeCenterItemCard);
                }
            }
        }
        // For example, 5 themes with 2 non-object elements leave 3 entries, below 4, so the result
        // is null. A missing array gives 0 entries and also null. ThemeCenterItemCard.fromJson
        // returns a card for any non-null object, so only non-object elements are dropped here.
        if (card.contentList.size() < NORMAL_COUNT)
            return null;
        return card;
    }

    @Override
    public boolean canScroll() {
        // Reports scrollable no matter how many entries there are.
        return true;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
