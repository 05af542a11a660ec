/*
 * Builds a feed card for a media channel from JSON, keeping the channel and, at most, the first
 * article of its "articlelist" as a News card. The static helpers compare two such cards.
 * isSameChannel compares the channel fromId, ignoring case. hasNewContents compares the id of each
 * card's first article. Equality and hash use only mChannel, so two cards for the same channel are
 * equal even when their articles differ.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * card  for wemedia channel
 */
@CardFactory(category = "Core", contentType = "channel")
public class WeMediaCard extends ContentCard {
    private static final long serialVersionUID = 1L;
    /**
     * Built by Channel.fromJSON from the same JSON object as the card itself, not from a nested
     * object.
     */
    public Channel mChannel;
    /**
     * After fromJson this holds zero or one card; hasNewContents reads only the first entry.
     */
    public List<Card> mCardsList;
    public long mUpdateTimeStamp;
    public int mRefreshCount;

    @Nullable
    public static WeMediaCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        WeMediaCard weMediaAccountCard = new WeMediaCard();
        Card.fromJson(weMediaAccountCard, json);
        weMediaAccountCard.mChannel = Channel.fromJSON(json);

        weMediaAccountCard.mCardsList = new ArrayList<>();
        weMediaAccountCard.mRefreshCount = JsonUtil.readIntFromJson(json, "refreshcount", 0);
        try {
            // getJSONArray throws JSONException when the key is missing or is not an array, and
            // the empty catch then leaves mCardsList empty instead of failing the whole card.
            JSONArray jsonArray = json.getJSONArray("articlelist");
            if (jsonArray.length() > 0) {
                // Only element 0 is parsed, so an "articlelist" of three entries still yields a
                // one-item list.
                JSONObject articleObject = jsonArray.getJSONObject(0);
                News news = new News();
                ContentCard.fromJSON(news, articleObject);
                weMediaAccountCard.mCardsList.add(news);
            }
        } catch (JSONException e) {
        }
        return weMediaAccountCard;
    }

    public static boolean isSameChannel(WeMediaCard card1, WeMediaCard card2) {
        if (card1 == null || card2 == null || card1.mChannel == null || card2.mChannel == null) {
            return false;
        }
        // Only card1's fromId is null-checked; a null fromId on card2 still gives false, because
        // equalsIgnoreCase returns false for a null argument.
        if (card1.mChannel.fromId == null) {
            return false;
        }
        return card1.mChannel.fromId.equalsIgnoreCase(card2.mChannel.fromId);
    }

    public static boolean hasNewContents(WeMediaCard newCard, WeMediaCard oldCard) {
        if (newCard == null || oldCard == null) {
            return false;
        }
        if (newCard.mCardsList == null || oldCard.mCardsList == null) {
            return false;
        }
        // An empty list maps to null, and TextUtils.equals treats two nulls as equal. Two empty
        // lists give false, while an empty list against a non-empty one gives true. First ids "a"
        // and "b" give true.
        String id1 = newCard.mCardsList.isEmpty() ? null : newCard.mCardsList.get(0).id;
        String id2 = oldCard.mCardsList.isEmpty() ? null : oldCard.mCardsList.get(0).id;
        return !TextUtils.equals(id1, id2);
    }


    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeMediaCard)) {
            return false;
        }
        WeMediaCard that = (WeMediaCard) o;
        // Articles, refresh count and base Card fields play no part in equality.
        return mChannel != null ? mChannel.equals(that.mChannel)
                : that.mChannel == null;
    }

    @Override
    public int hashCode() {
        return mChannel != null ? mChannel.hashCode() : 0;
    }

    public String toString() {
        return mChannel.toString();
    }
}
