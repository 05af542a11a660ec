/*
 * Builds a sports match list card from JSON. The landing URL is resolved first, then the base list
 * parse runs, and the matches array becomes LiveSportsItem children. Each child gets a match URL
 * built from the landing URL and a link back to this card, and entries that fail to parse are
 * dropped. The card shows only when at least one match survives.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 体育赛事卡片，展示赛事列表
 */

@SuppressWarnings("serial")
@CardFactory(category = "Core", contentType = "sports_matchlist")
public class LiveSportsCard extends ComplexListCard<LiveSportsItem> {
    public String mLoadingPageUrl;
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private LinkedList<LiveSportsItem> mLiveSportsItems;
    private static final long serialVersionUID = 1;

    public LiveSportsCard() {
    }

    @Nullable
    public static LiveSportsCard fromJSON(JSONObject json) {
        if (json == null)
            return null;
        final LiveSportsCard card = new LiveSportsCard();
        card.mLoadingPageUrl = json.optString("landing_url");
        // Falls back to a fixed default when landing_url is absent or empty, because each child's
        // match URL is built from this value.
        if (TextUtils.isEmpty(card.mLoadingPageUrl)) {
            card.mLoadingPageUrl = "http://m.newsportal.example/client/sports";
        }
        ComplexListCard.fromJSON(card, json);
        // A fresh list replaces whatever the base parse set, and contentArray is pointed at
        // matches so that parseContentCards reads that array.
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
                        LiveSportsItem item = (LiveSportsItem) card;
                        item.setBaseMatchUrl(mLoadingPageUrl);
                        item.parentCard = this;
                        contentList.add(item);
                    }
                }
            }
        }
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }
}
