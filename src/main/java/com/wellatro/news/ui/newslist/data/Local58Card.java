/*
 * Parses the card58 type. Each entry of the columns array becomes an Item in the same slot of
 * itemList, and a null JSON object or a missing columns array yields no card.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("serial")
@CardFactory(category = "Core", contentType = "card58")
public class Local58Card extends Card {
    private static final long serialVersionUID = -21008579807789324l;

    /**
     * Has four slots. A slot with no matching column stays null, and so does a slot whose column
     * is not an object, since Item.fromJSON returns null for it.
     */
    public Item[] itemList = new Item[4];

    @Nullable
    public static Local58Card fromJSON(JSONObject json) {
        if (json == null)
            return null;
        JSONArray columnsArray = json.optJSONArray("columns");
        if (columnsArray == null)
            return null;
        final Local58Card card = new Local58Card();
        Card.fromJson(card, json);
        for (int ii = 0; ii < columnsArray.length(); ii++) {
            card.itemList[ii] = Local58Card.Item.fromJSON(columnsArray.optJSONObject(ii));
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    public static class Item {
        public String image;
        public String url;
        public String name;

        /**
         * Missing keys become empty strings through optString.
         */
        @Nullable
        public static Item fromJSON(JSONObject json) {
            if (json == null)
                return null;
            final Local58Card.Item item = new Local58Card.Item();
            item.image = json.optString("image");
            item.url = json.optString("url");
            item.name = json.optString("name");
            return item;
        }
    }
}
