/*
 * Parses a navigation card made of an optional banner and a list of column items. Banner fields,
 * including the inherited image, are copied when the banner object is present. Each column is
 * turned into a FullContentNaviItem, optionally capped at four.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "wholenet_navigation")
public class InterestGraphCard extends ContentCard {

    private static final long serialVersionUID = -7613766152246000917L;
    /**
     * Upper bound on the number of columns read when the caller asks for the limit.
     */
    private static final int MAX_COLUMS = 4;

    public String article_title;
    public String bookcount; // 关注人数
    public String cover;  // 作者头像
    public String name;
    public String from_id;
    public ArrayList<FullContentNaviItem> chnList;

    public InterestGraphCard() {
        chnList = new ArrayList<>();
    }

    @Nullable
    public static InterestGraphCard fromJson(JSONObject jsonObject, boolean useMaxColumnLimit) {
        if (jsonObject == null) {
            return null;
        }

        InterestGraphCard card = new InterestGraphCard();

        Card.fromJson(card, jsonObject);

        JSONObject bannerJson = jsonObject.optJSONObject("banner");
        if (bannerJson != null) {
            card.image = bannerJson.optString("image");
            card.name = bannerJson.optString("name");
            card.cover = bannerJson.optString("cover");
            card.from_id = bannerJson.optString("from_id");
            card.article_title = bannerJson.optString("article_title");
            card.bookcount = bannerJson.optString("bookcount");
        }


        JSONArray columns = jsonObject.optJSONArray("columns");
        if (columns != null) {
            int length = columns.length();
            // With the limit on, six columns in the JSON give at most four items; without it, all
            // six are read.
            if (useMaxColumnLimit && length > MAX_COLUMS) {
                length = MAX_COLUMS;
            }
            for (int i = 0; i < length; i++) {
                JSONObject column = columns.optJSONObject(i);
                FullContentNaviItem item = FullContentNaviItem.fromJson(column);
                // Entries that are not objects, or that FullContentNaviItem rejects, are dropped,
                // so chnList can be shorter than the number of columns read.
                if (item != null) {
                    card.chnList.add(item);
                }
            }
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        // Cards built through the factory are parsed without the column limit.
        return InterestGraphCard.fromJson(jsonObject, false);
    }

}
