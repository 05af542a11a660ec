/*
 * Parses weather cards of two content types, "weather" and "weather_push", from flat JSON plus a
 * "futureWeathers" array of exactly two entries. It then drops cards that lack the fields their
 * type needs. Missing numbers are marked with sentinels: -1 for pm25 and INVALID_TEMPERATURE for
 * today's high and low. Each of the two cTypes has its own validity check, and a card of any other
 * cType is returned without checks.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"weather", "weather_push"})
public class WeatherCard extends Card {
    private static final long serialVersionUID = 1L;

    public String bg_pic;
    public String icon_pic;
    public String temperature;
    public String weather_phenomena;
    // -1 marks a missing reading. Push cards with this value are rejected, while a real reading of
    // 0 passes.
    public int pm25 = -1;
    public String air_quality;
    public String restricted_digits;
    public String landing_url;
    // Fixed labels, one for each of the two future slots that the arrays below hold.
    public String[] days = new String[]{"明天", "后天"};
    // Stays at 0 when "futureWeathers" is absent, because only a present array overwrites these
    // slots.
    public int[] future_max_temperature = new int[2];
    public int[] future_min_temperature = new int[2];
    public String[] future_weather_icon = new String[2];
    public String location;
    public int today_max_temperature;
    public int today_min_temperature;

    // Sentinel for a temperature missing from the JSON, compared by == in isPushWeatherCardValid.
    public static int INVALID_TEMPERATURE = -999;

    // 解析天气卡片（缺少字段时返回null）
    @Nullable
    public static WeatherCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        WeatherCard weatherCard = new WeatherCard();
        Card.fromJson(weatherCard, json);
        // optString gives "" for a missing key, and TextUtils.isEmpty rejects that in the checks
        // below.
        weatherCard.bg_pic = json.optString("bg_pic");
        weatherCard.icon_pic = json.optString("icon_pic");
        weatherCard.temperature = json.optString("temperature");
        weatherCard.weather_phenomena = json.optString("weather_phenomena");
        weatherCard.pm25 = json.optInt("pm25", -1);
        weatherCard.air_quality = json.optString("air_quality");
        weatherCard.restricted_digits = json.optString("restricted_digits");
        weatherCard.landing_url = json.optString("landing_url");
        weatherCard.today_max_temperature = json.optInt("today_max_temperature", INVALID_TEMPERATURE);
        weatherCard.today_min_temperature = json.optInt("today_min_temperature", INVALID_TEMPERATURE);
        weatherCard.location = json.optString("location");
        JSONArray futureArray = json.optJSONArray("futureWeathers");
        if (futureArray != null) {
            int size = futureArray.length();
            // Any length other than 2, such as 0 or 3, marks all four future temperatures invalid
            // and leaves the icons null.
            if (size != 2) {
                for (int i = 0; i < 2; i++) {
                    weatherCard.future_max_temperature[i] = INVALID_TEMPERATURE;
                    weatherCard.future_min_temperature[i] = INVALID_TEMPERATURE;
                }
            } else {
                for (int i = 0; i < size; i++) {
                    JSONObject object = futureArray.optJSONObject(i);
                    // optInt without a default gives 0 for a missing key, not INVALID_TEMPERATURE,
                    // so a missing future temperature reads as 0.
                    weatherCard.future_max_temperature[i] = object.optInt("max_temperature");
                    weatherCard.future_min_temperature[i] = object.optInt("min_temperature");
                    weatherCard.future_weather_icon[i] = object.optString("icon_pic");
                }
            }
        }
        // cType is not assigned in this method; the checks run only after every field has been
        // parsed.
        if ("weather".equalsIgnoreCase(weatherCard.cType)
                && !isNormalWeatherCardValid(weatherCard)) {
            return null;
        }
        if ("weather_push".equalsIgnoreCase(weatherCard.cType)
                && !isPushWeatherCardValid(weatherCard)) {
            return null;
        }
        return weatherCard;
    }

    // Requires four non-empty strings. pm25, the temperatures and location are optional here.
    private static boolean isNormalWeatherCardValid(WeatherCard weatherCard) {
        return !TextUtils.isEmpty(weatherCard.bg_pic) && !TextUtils.isEmpty(weatherCard.icon_pic)
                && !TextUtils.isEmpty(weatherCard.temperature) && !TextUtils.isEmpty(weatherCard.weather_phenomena);
    }

    // Requires eight values: icon_pic, temperature, both of today's temperatures,
    // weather_phenomena, pm25, air_quality and location. bg_pic is not checked. A missing pm25
    // becomes -1 and rejects the card.
    private static boolean isPushWeatherCardValid(WeatherCard weatherCard) {
        if (null == weatherCard) {
            return false;
        }
        if (TextUtils.isEmpty(weatherCard.icon_pic)) {
            return false;
        }
        if (TextUtils.isEmpty(weatherCard.temperature)) {
            return false;
        }
        if (weatherCard.today_max_temperature == INVALID_TEMPERATURE) {
            return false;
        }
        if (weatherCard.today_min_temperature == INVALID_TEMPERATURE) {
            return false;
        }
        if (TextUtils.isEmpty(weatherCard.weather_phenomena)) {
            return false;
        }
        if (weatherCard.pm25 == -1) {
            return false;
        }
        if (TextUtils.isEmpty(weatherCard.air_quality)) {
            return false;
        }
        if (TextUtils.isEmpty(weatherCard.location)) {
            return false;
        }
        return true;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
