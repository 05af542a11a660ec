package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A yes-or-no question: the names of the two answers and how many users took each.
 */
public class PKCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public String yesActionName;
    public String noActionName;
    public int yesCount;
    public int noCount;

    public static PKCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        PKCard card = new PKCard();
        ContentCard.fromJSON(card, json);
        card.yesActionName = json.optString("yes_action_name");
        card.noActionName = json.optString("no_action_name");
        card.yesCount = json.optInt("yes_count");
        card.noCount = json.optInt("no_count");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
