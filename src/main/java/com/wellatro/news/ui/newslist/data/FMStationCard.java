/*
 * Builds a radio-station card from JSON, forcing its content type and using the station fromId as
 * the card's unique identity; a card missing fromId, name, image or doctitle is rejected with
 * null.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(contentType = "fake_fm_card", category = "Core")
public class FMStationCard extends Card {
    private String fromId;


    public static FMStationCard fromJson(@NonNull JSONObject json) {
        FMStationCard ret = new FMStationCard();
        Card.fromJson(ret, json);
        // Set after Card.fromJson, so cType holds this value whatever the JSON contains.
        ret.cType = "fake_fm_card";
        ret.fromId = json.optString("fromId");
        // The station "name" goes into the base source field and "doctitle" into title.
        ret.source = json.optString("name");
        ret.image = json.optString("image");
        ret.title = json.optString("doctitle");

        if (TextUtils.isEmpty(ret.fromId) || TextUtils.isEmpty(ret.source)
                || TextUtils.isEmpty(ret.image) || TextUtils.isEmpty(ret.title)) {
            return null;
        }

        return ret;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    @Override
    public String getUniqueIdentify() {
        return fromId;
    }

    public String getFromId() {
        return fromId;
    }

}
