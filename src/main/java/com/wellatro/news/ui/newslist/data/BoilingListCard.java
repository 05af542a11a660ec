package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The boiling list: the hot items of the moment, with the time the list was made.
 */
public class BoilingListCard extends ComplexListCard<Card> {
    /**
     * The list is shown only when it holds at least one item.
     */
    public static final int NORMAL_COUNT = 1;

    public String boilingDate;

    @Nullable
    public static BoilingListCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        BoilingListCard card = new BoilingListCard();
        card.contentArray = jsonObject.optJSONArray("documents");
        card.contentList = new ArrayList<Card>();
        card.displayType = jsonObject.optInt("dtype", -1);
        card.boilingDate = jsonObject.optString("boiling_date");
        ComplexListCard.fromJSON(card, jsonObject);
        card.parseContentCards();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public boolean checkSizeInValid() {
        return size() < NORMAL_COUNT;
    }
}
