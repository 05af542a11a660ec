package com.wellatro.news.data.card;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A card that holds a list of sub cards, parsed from its "documents" array: parseContentCards walks
 * contentArray and hands each parsed sub card to parseContentCard, which adds it to contentList.
 */
public class ComplexListCard<T> extends Card {
    private static final long serialVersionUID = 1L;

    public ArrayList<T> contentList = new ArrayList<>();
    public transient JSONArray contentArray;

    /** Reads the base card fields, the display info and the "documents" array. */
    public static void fromJSON(ComplexListCard card, JSONObject json) {
        if (card == null || json == null) {
            return;
        }
        Card.fromJson(card, json);
        CardDisplayInfo.fromJSON(card, json);
        card.contentArray = json.optJSONArray("documents");
    }

    public void parseContentCards() {
        if (contentArray == null) {
            return;
        }
        for (int i = 0; i < contentArray.length(); i++) {
            Card card = ComplexCardParseHelper.createFrom(contentArray.optJSONObject(i));
            if (card != null) {
                card.parentCard = this;
                parseContentCard(card, i);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void parseContentCard(Card card, int index) {
        contentList.add((T) card);
    }

    public int size() {
        return contentList == null ? 0 : contentList.size();
    }

    public ArrayList<T> getChildren() {
        return contentList;
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }

    protected String generateId() {
        return UUID.randomUUID().toString();
    }
}
