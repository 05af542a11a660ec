/*
 * Builds a three-entry gold-medal card from feed JSON and returns null instead of a partial card
 * when any required piece is missing. fromJSON fills the shared Card fields, reads the image and
 * landing URLs, then parses the first three entries of the countries array through Item.fromJSON.
 * createFrom delegates to fromJSON, so the card also serves as its own factory.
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
 * 奥运金牌榜
 */
public class OlympicGoldCard extends Card {
    private static final long serialVersionUID = -5681985123060927971L;

    public String adImageUrl;
    public String headerImageUrl;

    public Item item;

    /**
     * Fixed at three slots, and fromJSON fills every slot or returns null, so a returned card
     * never holds a null entry.
     */
    public Item[] itemList = new Item[3];

    public String mLandingUrl;

    public static OlympicGoldCard fromJSON(JSONObject json) {
        JSONArray arr = json.optJSONArray("countries");
        // Entries past the third are ignored, and two or fewer countries reject the card.
        if (arr == null || arr.length() < 3) {
            return null;
        }

        OlympicGoldCard card = new OlympicGoldCard();
        Card.fromJson(card, json);
        card.adImageUrl = json.optString("adImage").trim();
        card.headerImageUrl = json.optString("headerImage").trim();
        card.mLandingUrl = json.optString("landingUrl").trim();

        // The ad image may stay empty; only the header image and the landing URL are required.
        if (TextUtils.isEmpty(card.headerImageUrl) || TextUtils.isEmpty(card.mLandingUrl)) {
            return null;
        }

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
        return OlympicGoldCard.fromJSON(jsonObject);
    }

    public static class Item implements Serializable {
        private static final long serialVersionUID = -3024996865508306808L;

        public int gold;
        public String nationFlagUrl;

        public Item() {
        }

        public Item(String nationFlagUrl, int gold) {
            this.nationFlagUrl = nationFlagUrl;
            this.gold = gold;
        }

        @Nullable
        public static Item fromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }

            Item item = new Item();
            item.nationFlagUrl = json.optString("nationFlag").trim();
            item.gold = json.optInt("gold");
            // A missing gold count becomes 0, but a missing flag rejects the entry and with it the
            // whole card.
            if (TextUtils.isEmpty(item.nationFlagUrl)) {
                return null;
            }

            return item;
        }
    }
}
