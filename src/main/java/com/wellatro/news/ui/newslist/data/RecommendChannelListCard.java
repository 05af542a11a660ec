/*
 * Builds a list card of recommended channels from the "channels" array, plus a description and a
 * flat-layout flag. parseContentCards is overridden to parse each entry directly as a
 * RecommendChannelCard and link it back to this card, so parseContentCard is left empty.
 * canShowCard requires at least one entry as counted by size().
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "recommend_channellist")
public class RecommendChannelListCard extends ComplexListCard<RecommendChannelCard> {

    private static final long serialVersionUID = 1L;
    public String description;
    public boolean isFlat;

    @Nullable
    public static RecommendChannelListCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        RecommendChannelListCard instance = new RecommendChannelListCard();
        // impId is set from "impid" before ComplexListCard.fromJSON runs on the same object.
        instance.impId = jsonObj.optString("impid");
        instance.contentList = new ArrayList<>();
        ComplexListCard.fromJSON(instance, jsonObj);
        instance.description = JsonUtil.readStringFromJson(jsonObj, "description");
        // Defaults to false when "isFlat" is missing.
        instance.isFlat = jsonObj.optBoolean("isFlat", false);
        instance.contentArray = jsonObj.optJSONArray("channels");
        // Must come after contentArray is set, since the override reads contentArray and appends
        // to contentList.
        instance.parseContentCards();
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }

    @Override
    public void parseContentCard(Card card, int index) {

    }

    @Override
    public void parseContentCards() {
        // A missing "channels" array leaves contentList empty, so canShowCard returns false.
        if (contentArray != null) {
            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject channelJson = contentArray.optJSONObject(i);
                if (channelJson != null) {
                    Card card = RecommendChannelCard.fromJSON(channelJson);
                    if (card != null) {
                        // The parent link lets each channel card reach its list card. The raw
                        // ArrayList cast is needed because card is typed as Card, not as the
                        // list's element type.
                        card.parentCard = this;
                        ((ArrayList) contentList).add(card);
                    }
                }
            }
        }
    }
}
