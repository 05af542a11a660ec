/*
 * Builds a brand price card from a JSON object that holds a corporation name and an array of car
 * series entries, each read by the nested CarSerial.parseJson. createFrom fills this instance in
 * place and returns it, or returns null when the name is empty, the array is missing or empty, or
 * no entry survives parsing. The base-class fields are filled by fromJson only after every check
 * has passed. Callers read the series through an unmodifiable view of the parsed list.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "car_brand_price")
public class CarBrandPriceCard extends Card {
    private static final long serialVersionUID = -2702109082098973411L;

    private String corpName;
    /**
     * Set only when createFrom succeeds, so call getCarSerials only after a non-null createFrom
     * result, because Collections.unmodifiableList rejects null.
     */
    private List<CarSerial> carSerials;

    @Override
    @Nullable
    public Card createFrom(@NonNull JSONObject json) {
        // The name is stored before the check, so this instance keeps it even when null is
        // returned.
        corpName = json.optString("corpName");
        if (TextUtils.isEmpty(corpName)) {
            return null;
        }
        JSONArray array = json.optJSONArray("carSerials");
        if (array == null || array.length() <= 0) {
            return null;
        }
        List<CarSerial> carSerialList = new ArrayList<>();
        // Entries that are not objects, or that CarSerial.parseJson rejects, are dropped. For
        // example, three entries where one lacks serialName give a list of two.
        for (int i = 0, len = array.length(); i < len; i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                CarSerial carSerial = CarSerial.parseJson(object);
                if (carSerial != null) {
                    carSerialList.add(carSerial);
                }
            }
        }
        if (carSerialList.isEmpty()) {
            return null;
        }
        carSerials = carSerialList;
        // Called last, so base fields are written only for a card that will be returned.
        fromJson(this, json);
        return this;
    }

    public List<CarSerial> getCarSerials() {
        // Callers cannot add or remove series through this view.
        return Collections.unmodifiableList(carSerials);
    }

    public String getCorpName() {
        return corpName;
    }

    public static class CarSerial implements Serializable {
        private static final long serialVersionUID = -6792462883125489222L;

        private String serialName;
        private String carLevel;
        private String guidePriceHigh;
        private String guidePriceLow;
        private String bottomUrl;
        private String url;

        @Nullable
        private static CarSerial parseJson(@NonNull JSONObject json) {
            CarSerial model = new CarSerial();

            model.serialName = json.optString("serialName");
            if (TextUtils.isEmpty(model.serialName)) {
                return null;
            }
            model.bottomUrl = json.optString("bottomUrl");
            if (TextUtils.isEmpty(model.bottomUrl)) {
                return null;
            }
            model.carLevel = json.optString("carLevel");
            model.guidePriceHigh = json.optString("guidePriceHigh");
            model.guidePriceLow = json.optString("guidePriceLow");
            model.url = json.optString("url");

            return model;
        }

        public String getSerialName() {
            return serialName;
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

        public String getUrl() {
            return url;
        }
    }
}
