package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone offer: its picture and how many there are, its price, its parameters, and the pages
 * behind the picture, the parameters and the summary.
 */
public class PhoneOfferCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public String imageUrl;
    public int imageCount;
    public String imageForwardUrl;
    public String price;
    public List<String> params = new ArrayList<>();
    public String paramsUrl;
    public String summaryUrl;

    public static PhoneOfferCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        PhoneOfferCard card = new PhoneOfferCard();
        ContentCard.fromJSON(card, json);
        card.imageUrl = json.optString("image_url");
        card.imageCount = json.optInt("image_count");
        card.imageForwardUrl = json.optString("image_forward_url");
        card.price = json.optString("price");
        JSONArray params = json.optJSONArray("params");
        if (params != null) {
            for (int i = 0; i < params.length(); i++) {
                card.params.add(params.optString(i));
            }
        }
        card.paramsUrl = json.optString("params_url");
        card.summaryUrl = json.optString("summary_url");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
