/*
 * Parses a bulk commodity trade info card whose payload is the "tradeInfos" array. Each object
 * entry becomes a DaZongContent holding area, price, change, name, type and url strings plus an
 * integer change type. The card is rejected when the array is missing or empty.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "bulk_commodity_trade_info")
public class DaZongCard extends ContentCard {
    private static final long serialVersionUID = 62291963149321996L;

    //data
    private List<DaZongContent> contents;

    @Nullable
    public static DaZongCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        DaZongCard card = new DaZongCard();
        Card.fromJson(card, json);

        JSONArray contentsArray = json.optJSONArray("tradeInfos");
        // A missing array falls through to null at the end, and an empty array returns null here.
        // Non-object entries are skipped, so an array of only non-objects still yields a card with
        // an empty contents list.
        if (contentsArray != null) {
            int length = contentsArray.length();
            if (length == 0) {
                return null;
            }
            // Capacity is sized to the array length.
            card.contents = new ArrayList<>(length);

            for (int index = 0; index < length; ++index) {
                JSONObject object = contentsArray.optJSONObject(index);
                if (object != null) {
                    card.contents.add(DaZongContent.fromJSON(object));
                }
            }
            return card;
        }

        return null;
    }


    /**
     * Returns the card's own list, so changes made by the caller show up in the card.
     */
    public List<DaZongContent> getContents() {
        return contents;
    }

    public void setContents(List<DaZongContent> contents) {
        this.contents = contents;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public static class DaZongContent implements Serializable {
        private static final long serialVersionUID = -582064021775169235L;
        public String area;
        public String price;
        public int changeType;
        public String change;
        public String name;
        public String type;
        public String url;

        /**
         * Every string defaults to an empty string and changeType to 0, so no field is null.
         * fromJson calls this only for non-null objects.
         */
        public static DaZongContent fromJSON(JSONObject json) {
            DaZongContent item = new DaZongContent();
            item.area = json.optString("area", "");
            item.price = json.optString("price", "");
            item.changeType = json.optInt("changeType", 0);
            item.change = json.optString("change", "");
            item.name = json.optString("name", "");
            item.type = json.optString("type", "");
            item.url = json.optString("url", "");
            return item;
        }
    }
}
