/*
 * Parses a search-list card whose children are recommended channel cards. fromJSON fills the
 * list-card base fields and reads the description, the search-bar flag and the hint. It then takes
 * the "channels" array as contentArray and converts its entries through parseContentCards.
 * canShowCard hides the card when no channel was parsed, and createFrom gives the card factory the
 * same path.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "searchlist")
public class HotSearchListCard extends ComplexListCard<RecommendChannelCard> {
    private static final long serialVersionUID = 1L;
    public String description;
    public boolean bShowSearch;
    public String searchHint;

    @Nullable
    public static HotSearchListCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        HotSearchListCard card = new HotSearchListCard();

        // contentList is allocated before the base parse and before parseContentCards, which
        // appends to it through an ArrayList cast, so it has to remain an ArrayList.
        card.contentList = new ArrayList<>();

        ComplexListCard.fromJSON(card, json);
        card.description = json.optString("description", "");
        card.bShowSearch = json.optBoolean("show_search_bar", false);
        card.searchHint = json.optString("show_search_hint");
        card.contentArray = json.optJSONArray("channels");

        card.parseContentCards();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public void parseContentCard(Card card, int position) {

    }

    @Override
    public void parseContentCards() {
        // Slots that are not objects, and entries that RecommendChannelCard.fromJSON turns into
        // null, are skipped, so size() can be smaller than the array length.
        if (contentArray != null) {
            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject contentObj = contentArray.optJSONObject(i);
                if (contentObj == null) {
                    continue;
                }

                Card card = RecommendChannelCard.fromJSON(contentObj);
                if (card == null) {
                    continue;
                }
                // Each child keeps a back reference to this list card.
                card.parentCard = this;
                ((ArrayList) contentList).add(card);
            }
        }
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }
}
