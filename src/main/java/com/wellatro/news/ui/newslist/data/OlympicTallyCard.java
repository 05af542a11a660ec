/*
 * Builds a three-row medal-table card from feed JSON, where each row holds a rank, a country, a
 * flag and gold, silver and bronze counts. fromJSON rejects null input, fewer than three
 * countries, or an empty header, header background or landing URL. It then parses the first three
 * countries through the private Item.fromJSON and returns null if any row fails. createFrom
 * delegates to fromJSON.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 奥运奖牌榜
 */
public class OlympicTallyCard extends Card {
    private static final long serialVersionUID = -1652597833742374236L;

    public String adImageUrl;
    public String headerImageUrl;
    public String headerBgImageUrl;

    /**
     * Holds exactly three rows whenever fromJSON returns a card; extra countries in the JSON are
     * dropped.
     */
    public Item[] itemList = new Item[3];

    public String mLandingUrl;

    @Nullable
    public static OlympicTallyCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }

        JSONArray arr = json.optJSONArray("countries");
        if (arr == null || arr.length() < 3) {
            return null;
        }

        OlympicTallyCard card = new OlympicTallyCard();
        // Shared Card fields are filled before the checks below, but the object is discarded if
        // any check fails.
        Card.fromJson(card, json);
        card.adImageUrl = json.optString("adImage").trim();
        card.headerImageUrl = json.optString("headerImage").trim();
        card.headerBgImageUrl = json.optString("headerBgImage").trim();
        card.mLandingUrl = json.optString("landingUrl").trim();

        if (TextUtils.isEmpty(card.headerImageUrl) || TextUtils.isEmpty(card.headerBgImageUrl) || TextUtils.isEmpty(card.mLandingUrl)) {
            return null;
        }

        // Rows come from array positions 0 to 2 in that order, so the feed's order, not the rank
        // field, decides the row order.
        for (int i = 0; i < card.itemList.length; i++) {
            card.itemList[i] = Item.fromJSON(arr.optJSONObject(i));
            if (card.itemList[i] == null) {
                return null;
            }
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return OlympicTallyCard.fromJSON(jsonObject);
    }

    public static class Item implements Serializable {
        private static final long serialVersionUID = -342727778061687346L;

        public int rank;
        public String countryName;
        public String nationFlag;
        public int gold;
        public int silver;
        public int bronze;

        public Item() {
        }

        public Item(int rank, String countryName, String nationFlag, int gold, int silver, int bronze) {
            this.rank = rank;
            this.countryName = countryName;
            this.nationFlag = nationFlag;
            this.gold = gold;
            this.silver = silver;
            this.bronze = bronze;
        }

        @Nullable
        private static Item fromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }

            Item item = new Item();
            // Numeric fields fall back to 0 when absent or non-numeric, so a row with no medals is
            // still accepted.
            item.rank = json.optInt("rank");
            item.countryName = json.optString("countryName").trim();
            item.nationFlag = json.optString("nationFlag").trim();
            item.gold = json.optInt("gold");
            item.silver = json.optInt("silver");
            item.bronze = json.optInt("bronze");
            // Only the country name and the flag are required; if either is empty after trimming,
            // the row is rejected and so is the whole card.
            if (TextUtils.isEmpty(item.countryName) || TextUtils.isEmpty(item.nationFlag)) {
                return null;
            }

            return item;
        }
    }
}
