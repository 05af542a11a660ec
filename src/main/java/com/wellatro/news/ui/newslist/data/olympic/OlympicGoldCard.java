/*
 * Parses an Olympic gold card made of a header image, a landing URL, an ad image and exactly three
 * country entries, each a flag URL and a gold count. fromJSON returns null when countries has
 * fewer than three entries, when the header image or landing URL is empty after trimming, or when
 * any of the first three entries is not an object or has no flag. createFrom delegates to it.
 */
package com.wellatro.news.ui.newslist.data.olympic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "olympic_gold")
public class OlympicGoldCard extends Card {
    private static final long serialVersionUID = -5681985123060927971L;

    /**
     * item in item list
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = -3024996865508306808L;
        public String nationFlagUrl;
        public int gold;

        public Item() {
        }

        public Item(String nationFlagUrl, int gold) {
            this.nationFlagUrl = nationFlagUrl;
            this.gold = gold;
        }

        @Nullable
        public static Item fromJSON(JSONObject jo) {
            if (jo == null)
                return null;
            Item item = new Item();
            item.nationFlagUrl = jo.optString("nationFlag").trim();
            item.gold = jo.optInt("gold");
            // The flag URL is trimmed first, so a whitespace-only value counts as empty and
            // rejects the item.
            if (TextUtils.isEmpty(item.nationFlagUrl))
                return null;
            return item;
        }
    }

    public String headerImageUrl;
    public String mLandingUrl;
    public Item[] itemList;
    public Item item;
    public String adImageUrl;

    public OlympicGoldCard() {
        super();
        // Fixed at three slots; fromJSON fills each slot from the first three countries entries
        // and ignores any beyond them.
        itemList = new Item[3];
    }

    public static OlympicGoldCard fromJSON(JSONObject jo) {
        JSONArray itemArray = jo.optJSONArray("countries");
        // Checked before any parsing, so a card with two countries is rejected without touching
        // the other fields.
        if (itemArray == null || itemArray.length() < 3)
            return null;

        OlympicGoldCard card = new OlympicGoldCard();
        Card.fromJson(card, jo);
        card.adImageUrl = jo.optString("adImage").trim();
        card.headerImageUrl = jo.optString("headerImage").trim();
        card.mLandingUrl = jo.optString("landingUrl").trim();
        if (TextUtils.isEmpty(card.headerImageUrl) || TextUtils.isEmpty(card.mLandingUrl))
            return null;
        // Any single bad entry rejects the whole card, e.g. a valid first entry and an empty flag
        // in the second still returns null.
        for (int i = 0; i < card.itemList.length; ++i) {
            card.itemList[i] = Item.fromJSON(itemArray.optJSONObject(i));
            if (card.itemList[i] == null)
                return null;
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
