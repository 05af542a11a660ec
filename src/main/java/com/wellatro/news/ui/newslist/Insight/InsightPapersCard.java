/*
 * Builds a scrollable group of insight cards from the "documents" array of a feed object. Only
 * children that parse to InsightCard are kept, and fromJson returns null when none survive.
 * updateAllCard lets callers replace the whole child list afterward.
 */
package com.wellatro.news.ui.newslist.Insight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "insight_papers")
public class InsightPapersCard extends ComplexListCard<InsightCard> {
    private static final long serialVersionUID = -3427799915445630742L;

    @Nullable
    public static InsightPapersCard fromJson(@NonNull JSONObject dataSource) {
        InsightPapersCard card = new InsightPapersCard();
        fromJSON(card, dataSource);
        JSONArray jsonArray = dataSource.optJSONArray("documents");
        if (jsonArray != null) {
            card.contentArray = jsonArray; //subCard
            card.parseContentCards();
        }
        // Null when "documents" is absent or when no child turned out to be an InsightCard.
        if (card.contentList.isEmpty()) {
            return null;
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject dataSource) {
        return fromJson(dataSource);
    }

    public ArrayList<InsightCard> getAllCard() {
        return contentList;
    }

    /**
     * Stores the caller's list itself rather than copying it, so later changes the caller makes to
     * data show up in this card.
     */
    public void updateAllCard(ArrayList<InsightCard> data) {
        contentList = data;
    }

    @Override
    public void parseContentCard(Card card, int index) {
        if (card instanceof InsightCard) {
            contentList.add((InsightCard) card);
        }
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    public boolean canShowCard() {
        return true;
    }
}
