package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles recommended under a doc, with the reason they are recommended and whether the list has
 * been expanded.
 */
public class BestArticleRecCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public String recommendedReason;
    public boolean expand;
    private final List<RecCardItem> recCardItems = new ArrayList<>();

    public static BestArticleRecCard fromJSON(JSONObject json, boolean expand) {
        if (json == null) {
            return null;
        }
        BestArticleRecCard card = new BestArticleRecCard();
        ContentCard.fromJSON(card, json);
        card.expand = expand;
        card.recommendedReason = json.optString("recommended_reason");
        JSONArray items = json.optJSONArray("documents");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    RecCardItem recCardItem = new RecCardItem(1);
                    Card.fromJson(recCardItem, item);
                    card.recCardItems.add(recCardItem);
                }
            }
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject, false);
    }

    public List<RecCardItem> getRecCardItems() {
        return recCardItems;
    }

    /**
     * One row of the list. Type 0 is the header row; articles have another type.
     */
    public static class RecCardItem extends Card {
        private static final long serialVersionUID = 1L;

        public final int type;

        public RecCardItem(int type) {
            this.type = type;
        }
    }
}
