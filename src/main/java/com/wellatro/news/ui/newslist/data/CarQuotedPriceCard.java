/*
 * Parses a quoted price card by reading up to three entries from the "models" array into five
 * parallel string lists, then reading the top-level car, brand, level, price and link fields.
 * fromJSON returns null when no model is kept, so every returned card has at least one element in
 * each list. createFrom ignores the receiving instance and returns a new card.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "car_quoted_price")
public class CarQuotedPriceCard extends Card {
    /**
     * The five public lists are parallel: index i in each one refers to the same model, and
     * fromItemJson appends to all five or to none.
     */
    public List<String> mCarName = new ArrayList<>();
    public List<String> mCarClickUrl = new ArrayList<>();
    public List<String> mCarYear = new ArrayList<>();
    public List<String> mGuidePrice = new ArrayList<>();
    public List<String> mLowestPrice = new ArrayList<>();
    private static final long serialVersionUID = 3L;
    private String carName;
    private String brandName;
    private String carLevel;
    private String guidePriceHigh;
    private String guidePriceLow;
    private String bottomUrl;

    public static CarQuotedPriceCard fromJSON(JSONObject json){
        CarQuotedPriceCard card = new CarQuotedPriceCard();
        // Base fields are filled before the models are checked, on a fresh card that is thrown
        // away if no model is kept.
        fromJson(card, json);
        JSONArray array = json.optJSONArray("models");
        if(array != null){
            // Only the first three array slots are examined. For example, five models where the
            // second lacks a url give two entries, taken from slots one and three.
            int count = Math.min(array.length() , 3);
            for(int i = 0; i < count; i++){
                JSONObject object = array.optJSONObject(i);
                if(object != null){
                    fromItemJson(card ,object);
                }
            }
        }
        // mCarName stands for all five lists because they always grow together.
        if(card.mCarName.size() < 1){
            return null;
        }
        card.carName = json.optString("carName");
        card.brandName = json.optString("brandName");
        card.carLevel = json.optString("carLevel");
        card.guidePriceHigh = json.optString("guidePriceHigh");
        card.guidePriceLow = json.optString("guidePriceLow");
        card.bottomUrl = json.optString("bottomUrl");
        return card;
    }

    private static void fromItemJson(CarQuotedPriceCard card, JSONObject json){
        String carName = json.optString("name");
        String carClickUrl = json.optString("url");
        String carYear = json.optString("year");
        String guidePrice = json.optString("guide_price");
        String lowestPrice = json.optString("price");
        // A model is kept only if it has both a name and a url; year and prices may be empty
        // strings.
        if(!TextUtils.isEmpty(carName) && !TextUtils.isEmpty(carClickUrl)){
            card.mCarName.add(carName);
            card.mCarClickUrl.add(carClickUrl);
            card.mCarYear.add(carYear);
            card.mGuidePrice.add(guidePrice);
            card.mLowestPrice.add(lowestPrice);
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    public String getCarName() {
        return carName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public String getGuidePriceHigh() {
        return guidePriceHigh;
    }

    public String getGuidePriceLow() {
        return guidePriceLow;
    }

    public String getBottomUrl() {
        return bottomUrl;
    }


}
