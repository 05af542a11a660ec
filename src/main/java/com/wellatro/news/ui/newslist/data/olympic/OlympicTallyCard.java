/*
 * Parses an Olympic medal tally card: base Card fields, a URL, an ad icon, an array of ad item
 * images, up to three country rows with rank and medal counts, optional styling from cardExtend
 * and a gold medal total string. fromJSON returns null only for a null input; any missing section
 * just leaves its fields at their defaults. createFrom delegates to it.
 */
package com.wellatro.news.ui.newslist.data.olympic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "olympic_medal")
public class OlympicTallyCard extends Card {
    public static String CHN = "CHN";
    private static final long serialVersionUID = -1652597833742374236L;

    /**
     * item in item list
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = -342727778061687346L;
        public int rank;
        public int gold;
        public int silver;
        public int bronze;
        public int count;
        public String code;
        public String countryName;
        public String nationFlag;
        public String docId;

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
        private static Item fromJSON(JSONObject jo) {
            if (jo == null)
                return null;
            Item item = new Item();
            item.rank = jo.optInt("rank");
            item.code = jo.optString("country_code").trim();
            item.countryName = jo.optString("country_name").trim();
            item.nationFlag = jo.optString("country_flag").trim();
            item.gold = jo.optInt("medal_gold_count");
            item.silver = jo.optInt("medal_silver_count");
            item.bronze = jo.optInt("medal_bronze_count");
            item.count = jo.optInt("medal_sum_count");
            item.docId = jo.optString("docid").trim();
            // A row needs both a trimmed country name and a flag; code, docId and the counts may
            // be empty or 0.
            if (TextUtils.isEmpty(item.countryName) || TextUtils.isEmpty(item.nationFlag))
                return null;
            return item;
        }
    }

    public ArrayList<Item> itemList;
    public String goldMedalTotal;
    public String adIconImage;//ad_image
    public String adPic;
    public String adPicNight;
    public String[] adItemImage;
    public int cssDtype;
    public String cardCss;
    public boolean isBlank;

    public OlympicTallyCard() {
        super();
        itemList = new ArrayList<>();
    }

    @Nullable
    public static OlympicTallyCard fromJSON(JSONObject jo) {
        if (jo == null)
            return null;
        OlympicTallyCard card = new OlympicTallyCard();
        Card.fromJson(card, jo);
        // Card.fromJson runs first, so the url read here takes precedence over any value it set.
        card.url = jo.optString("url");
        card.adIconImage = jo.optString("ad_image");
        JSONArray adItemArr = jo.optJSONArray("medal_ad_data");
        // adItemImage stays null when medal_ad_data is absent; otherwise it holds one string per
        // element, empty where optString finds no value.
        if (adItemArr != null) {
            int len = adItemArr.length();
            card.adItemImage = new String[len];
            for (int i = 0; i < len; i++) {
                card.adItemImage[i] = adItemArr.optString(i);
            }
        }
        card.itemList.clear();
        final JSONArray itemArray = jo.optJSONArray("medal_data");
        if (itemArray != null) {
            int len = itemArray.length();
            // Caps the rows at three: with five medal_data entries only indexes 0 to 2 are read,
            // with two entries both are read.
            if (len > 3) {
                len = 3;
            }
            // An entry that is not an object or fails the name and flag check is still added, as a
            // null element.
            for (int i = 0; i < len; i++)
                card.itemList.add(Item.fromJSON(itemArray.optJSONObject(i)));
        }

        // Without cardExtend the styling fields keep their defaults: null strings, 0 and false.
        JSONObject cardExtend = jo.optJSONObject("cardExtend");
        if (cardExtend != null) {
            card.adPic = cardExtend.optString("adPic");
            card.adPicNight = cardExtend.optString("adPicNight");
            card.cssDtype = cardExtend.optInt("cssDtype");
            card.cardCss = cardExtend.optString("cardCss");
            card.isBlank = cardExtend.optBoolean("isBlank");
        }

        // goldMedalTotal stays null, not empty, when the key is missing or empty.
        String goldMedalTotal = jo.optString("gold_medal_total");
        if (!TextUtils.isEmpty(goldMedalTotal)) {
            card.goldMedalTotal = goldMedalTotal;
        }

        return card;
    }


    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
