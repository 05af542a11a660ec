/*
 * Parses a tomorrow-weather card from JSON, filling the base Card fields first and then the
 * forecast strings, icons, location and a two-slot traffic_control array. fromJson rejects the
 * card by returning null when any one of seven display fields is empty.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(contentType = "tomorrow_weather", category = "Core")
public class TomorrowWeatherCard extends Card {
    private static final long serialVersionUID = -248109027676288138L;

    @Nullable
    public static TomorrowWeatherCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TomorrowWeatherCard card = new TomorrowWeatherCard();
        Card.fromJson(card, jsonObject);
        card.weather = jsonObject.optString("weather");
        card.min_temperature = jsonObject.optString("min_temperature");
        card.max_temperature = jsonObject.optString("max_temperature");
        card.air_quality = jsonObject.optString("air_quality");
        // traffic_control is copied only when the array has exactly two entries; any other length
        // leaves both slots at 0, and a non-numeric entry reads as 0 through optInt.
        JSONArray trafficArray = jsonObject.optJSONArray("traffic_control");
        if (trafficArray != null) {
            int count = trafficArray.length();
            if (count == 2) {
                for (int i = 0; i < count; i++) {
                    card.traffic_control[i] = trafficArray.optInt(i);
                }
            }
        }
        card.wear_index = jsonObject.optString("wear_index");
        card.weather_icon = jsonObject.optString("weather_icon");
        card.air_quality_icon = jsonObject.optString("air_quality_icon");
        card.landing_url = jsonObject.optString("url");
        card.loc = jsonObject.optString("location");
        // 缺少必要字段时卡片非法，返回null
        if (TextUtils.isEmpty(card.weather_icon) ||
                TextUtils.isEmpty(card.air_quality_icon) ||
                TextUtils.isEmpty(card.weather) ||
                TextUtils.isEmpty(card.air_quality) ||
                TextUtils.isEmpty(card.max_temperature) ||
                TextUtils.isEmpty(card.min_temperature) ||
                TextUtils.isEmpty(card.loc)) {
            return null;
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public String weather;
    public String min_temperature;
    public String max_temperature;
    public String air_quality;//空气质量
    /**
     * Always two slots; fromJson writes into this array rather than replacing it, which is why it
     * is created here.
     */
    public int[] traffic_control = new int[2];
    public String wear_index;//穿衣指数
    public String weather_icon;
    public String air_quality_icon;
    public String landing_url;
    public String loc;//地点
}
