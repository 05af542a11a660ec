/*
 * Builds the sports_matchlives card. After the base list parse, each object in matches that
 * LiveSportsItem.fromJSON accepts becomes a child linked back to this card. Unlike the match list
 * card, children get no match URL here. The card shows only when exactly two matches survive, so
 * one or three valid matches hide it.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressWarnings("serial")
@CardFactory(category = "Core", contentType = "sports_matchlives")
public class LiveSportsTwoCard extends ComplexListCard<LiveSportsItem> {
    /**
     * Starts empty and is not set by fromJSON.
     */
    public String channelName = "";
    private static final long serialVersionUID = 1;

    @Nullable
    public static LiveSportsTwoCard fromJSON(JSONObject json) {
        if (json == null)
            return null;
        final LiveSportsTwoCard card = new LiveSportsTwoCard();
        ComplexListCard.fromJSON(card, json);
        // Resets the child list and points contentArray at matches before parsing.
        card.contentList = new ArrayList<>();
        card.contentArray = json.optJSONArray("matches");
        card.parseContentCards();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public void parseContentCard(Card card, int pos) {
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            for (int count = 0; count < contentArray.length(); count++) {
                JSONObject jo = contentArray.optJSONObject(count);
                if (jo != null) {
                    Card card = LiveSportsItem.fromJSON(jo);
                    if (card != null) {
                        card.parentCard = this;
                        contentList.add((LiveSportsItem) card);
                    }
                }
            }
        }
    }

    @Override
    public boolean canShowCard() {
        return size() == 2;
    }
}
