/*
 * Turns an external search result into a card that holds at most three result entries, or a single
 * "onebox" entry that takes the place of the others. fromJSON walks the "items" array, parsing
 * each object with ExternalContentSearchCard.fromJson, and returns null when there is nothing to
 * show. The query, the more-results link, cdate and color are copied as plain strings once the
 * loop finishes.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "externalsearch")
public class QiHuSearchCard extends Card {
    public List<ExternalContentSearchCard> cards;
    public String moreUrl;
    public String cdate;
    public String query;
    public boolean isOnebox;
    public String color;

    private static final long serialVersionUID = 1L;

    public QiHuSearchCard() {
        // The list is created here so fromJSON can add to it straight after construction.
        cards = new ArrayList<>();
    }

    public static QiHuSearchCard fromJSON(JSONObject jsonObject) {
        QiHuSearchCard qiHuSearchCard = new QiHuSearchCard();
        Card.fromJson(qiHuSearchCard,jsonObject);
        if (null == qiHuSearchCard.cards) {
            qiHuSearchCard.cards = new ArrayList<>();
        }
        JSONArray jsonArray = jsonObject.optJSONArray("items");
        // A missing or empty "items" array yields no card at all, not an empty one.
        if (null == jsonArray || 0 == jsonArray.length()) {
            return null;
        }
        int count = jsonArray.length();
        // The loop stops once three cards are held. For items [a, b, c, d] the result is [a, b,
        // c]. Because the limit is checked first, a onebox entry that comes after three ordinary
        // items is never read.
        for (int i = 0; i < count && qiHuSearchCard.cards.size() < 3; i++) {
            ExternalContentSearchCard card = null;
            try {
                card = ExternalContentSearchCard.fromJson(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                // getJSONObject throws when an entry is not an object, so that entry is skipped
                // and the loop goes on.
                continue;
            }

            if (null != card) {
                qiHuSearchCard.cards.add(card);
            }
            // A onebox entry throws away whatever was gathered and becomes the only card: items
            // [a, b, onebox c, d] give [c] with isOnebox true.
            if (card != null && TextUtils.equals("onebox", card.type)) {
                qiHuSearchCard.isOnebox = true;
                qiHuSearchCard.cards.clear();
                qiHuSearchCard.cards.add(card);
                break;
            }
        }
        qiHuSearchCard.moreUrl = jsonObject.optString("moreUrl");
        qiHuSearchCard.cdate = jsonObject.optString("cdate");
        qiHuSearchCard.query = jsonObject.optString("query");
        qiHuSearchCard.color = jsonObject.optString("color");
        return qiHuSearchCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    /**
     * Holds one search hit, with every field read through optString.
     */
    public static class ExternalContentSearchCard implements Serializable {
        public String url;
        public String showUrl;
        public String summary;
        public String title;
        public String type;
        public String oneboxType;

        private static final long serialVersionUID = -4645898016924474538L;

        public static ExternalContentSearchCard fromJson(JSONObject jsonObject) {
            ExternalContentSearchCard externalContentSearchCard = new ExternalContentSearchCard();
            externalContentSearchCard.url = jsonObject.optString("url");
            externalContentSearchCard.showUrl = jsonObject.optString("showUrl");
            externalContentSearchCard.summary = jsonObject.optString("summary");
            externalContentSearchCard.title = jsonObject.optString("title");
            externalContentSearchCard.type = jsonObject.optString("type");
            externalContentSearchCard.oneboxType = jsonObject.optString("onebox_type");
            return externalContentSearchCard;
        }

    }


}
