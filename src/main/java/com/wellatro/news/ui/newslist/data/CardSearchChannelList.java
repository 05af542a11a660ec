/*
 * Builds a list card of recommended channels from the "channels" array and serves both the search
 * channel list and the anti-ambiguity content types. Entries whose type is "media" or whose id
 * starts with "m" are skipped. Kept entries inherit this list's cType and pageId, and any entry
 * with a category marks the whole list as an ambiguity card. The card is shown only when it holds
 * more than one channel.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 搜索推荐频道列表
 */
@CardFactory(category = "Core", contentType = {"searchchannellist", "anti_ambiguity"})
public class CardSearchChannelList extends ComplexListCard<RecommendChannelCard> {
    private static final long serialVersionUID = 3L;
    public boolean expanded;
    // 搜索反歧义
    public boolean isAmbiCard;
    public static final int SEARCH_MAX_LENGTH = 2;
    public static final int ANIT_AMBI_MAX_LENGTH = 3;
    // canShowCard requires size() to exceed this value, so at least two channels are needed.
    public static final int MIN_LENGTH = 1;

    @Nullable
    public static CardSearchChannelList fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        CardSearchChannelList cardSearchChannelList = new CardSearchChannelList();
        // This runs before parseContentCards, which copies this card's cType and pageId into each
        // entry.
        ComplexListCard.fromJSON(cardSearchChannelList, jsonObject);
        cardSearchChannelList.contentArray = jsonObject.optJSONArray("channels");
        // A fresh list means parsing always starts empty.
        cardSearchChannelList.contentList = new ArrayList<>();
        cardSearchChannelList.parseContentCards();
        return cardSearchChannelList;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            JSONObject object;
            for (int i = 0; i < contentArray.length(); i++) {
                object = contentArray.optJSONObject(i);
                if (object != null) {
                    RecommendChannelCard recommendCard = RecommendChannelCard.fromJSON(object);
                    if (recommendCard != null) {
                        // && binds tighter than ||, so an entry is skipped when its type is
                        // "media" in any case, or when its id is non-empty and starts with "m".
                        // For example, id "m123" is skipped and "123m" is kept.
                        if ("media".equalsIgnoreCase(recommendCard.type) ||
                                !TextUtils.isEmpty(recommendCard.id) && recommendCard.id.startsWith("m")) {
                            continue;
                        }
                        recommendCard.cType = cType;
                        recommendCard.pageId = pageId;
                        recommendCard.parentCard = this;
                        contentList.add(recommendCard);
                        // The flag only ever turns true here; later entries without a category do
                        // not reset it.
                        if (recommendCard.category != null) {
                            isAmbiCard = true;
                        }
                    }
                }
            }
        }

        // After parsing, an empty id is replaced with a generated one.
        if (TextUtils.isEmpty(id)) {
            id = generateId();
        }
    }

    @Override
    public void parseContentCard(Card card, int pos) {
        try {
            RecommendChannelCard recommendCard = RecommendChannelCard.fromJSON(contentArray.getJSONObject(pos));
            if (recommendCard != null) {
                if ("media".equalsIgnoreCase(recommendCard.type) ||
                        !TextUtils.isEmpty(recommendCard.id) && recommendCard.id.startsWith("m")) {
                    return;
                }
                recommendCard.cType = card.cType;
                recommendCard.pageId = pageId;
                contentList.add(recommendCard);
                if (recommendCard.category != null) {
                    isAmbiCard = true;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean canShowCard() {
        // With MIN_LENGTH at 1, one channel gives size 1, which is not greater than 1, so the card
        // stays hidden.
        return size() > MIN_LENGTH;
    }
}
