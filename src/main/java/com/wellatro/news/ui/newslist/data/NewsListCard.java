package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A group of news shown in one card, each news a child card.
 */
public class NewsListCard extends ComplexListCard<Card> {

    public static NewsListCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        NewsListCard card = new NewsListCard();
        card.contentArray = json.optJSONArray("documents");
        card.contentList = new ArrayList<Card>();
        ComplexListCard.fromJSON(card, json);
        card.parseContentCards();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
