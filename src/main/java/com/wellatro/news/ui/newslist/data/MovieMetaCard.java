/*
 * Reads movie metadata into public fields after the base Card fields: name, image, area, release
 * date, description, score, duration and categories. String fields fall back to "" when their key
 * is missing. The category list is created in the constructor so parsing can append to it
 * directly.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "movie_meta")
public class MovieMetaCard extends Card {

    private static final long serialVersionUID = -3718352687868849794L;

    public String movie_imdbId;
    public String movie_name;
    public String movie_image;
    public String movie_area;
    public String movie_release_date;
    public String movie_description;
    public double movie_score;
    public long movie_duration;
    public List<String> movie_category;

    public MovieMetaCard() {
        // The category list starts empty, so the parser can append without a null check, and it
        // stays empty when "category" is absent.
        movie_category = new ArrayList<>();
    }

    public static MovieMetaCard fromJson(JSONObject cardJson) {
        MovieMetaCard instance = new MovieMetaCard();

        fromJson(instance, cardJson);

        // channelFromId is set from "from_id" after the base parse and becomes "" when the key is
        // missing.
        instance.channelFromId = cardJson.optString("from_id");
        instance.movie_imdbId = cardJson.optString("imdb_id", "");
        instance.movie_name = cardJson.optString("name", "");
        instance.movie_image = cardJson.optString("image", "");
        // A missing duration becomes 0.
        instance.movie_duration = cardJson.optLong("duration");
        instance.movie_area = cardJson.optString("area", "");
        instance.movie_release_date = cardJson.optString("release_date", "");
        instance.movie_description = cardJson.optString("description", "");
        // optDouble with no fallback gives NaN when "score" is missing or not numeric, so callers
        // must test it with Double.isNaN rather than compare it to 0.
        instance.movie_score = cardJson.optDouble("score");
        if (cardJson.has("category")) {
            JSONArray array = cardJson.optJSONArray("category");
            // The loop condition checks array for null, so a non-array "category" adds nothing;
            // each entry is turned into a string, so [1, "Action"] gives "1" and "Action".
            for (int i = 0; array != null && i < array.length(); i++) {
                instance.movie_category.add(array.optString(i));
            }
        }

        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJson(obj);
    }
}
