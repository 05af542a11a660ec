/*
 * Maps one movie JSON object onto a card with cover, title, type, year, country, category, play
 * mode and a single rating. Top-level fields come from the object itself, while year, country and
 * the four scores come from its "video_album_meta" object. parentCard is static, so the list card
 * can build movies without an instance.
 */
package com.wellatro.news.ui.migu;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

public class MiGuMovieCard extends ContentCard implements IFavorite {
    /**
     * The values videoPlayType can take, read from the "video_play_type" key.
     */
    public static final int PLAY_TYPE_H5 = 1;
    public static final int PLAY_TYPE_SDK = 2;

    public String cover;
    public String docid;
    public String title;
    public String videoType;
    public String videoAlbumCategory;
    public boolean removed;
    public int videoPlayType;

    public String description;
    public String country;
    /**
     * The highest of the rating sources, so it is 0 when none of them is present.
     */
    public double score;
    public int year;
    public String category;

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return parentCard(json);
    }

    public static Card parentCard(JSONObject json) {
        final MiGuMovieCard card = new MiGuMovieCard();
        Card.fromJson(card, json);

        if (json == null) {
            return card;
        }

        JSONObject jsonMeta = json.optJSONObject("video_album_meta");
        double scoreDouban = jsonMeta.optDouble("douban_score", 0);
        double scoreMtime = jsonMeta.optDouble("mtime_score", 0);
        double scoreIbm = jsonMeta.optDouble("imdb_score", 0);
        double scoreUser = jsonMeta.optDouble("score", 0);
        // Example: douban 8.1, mtime absent, imdb 7.5 and score 9.0 give a maxScore1 of 8.1 and a
        // maxScore2 of 9.0, so the card shows 9.0.
        double maxScore1 = Math.max(scoreDouban, scoreMtime);
        double maxScore2 = Math.max(scoreIbm, scoreUser);
        // The shown score is the highest of the four rating sources; a missing one counts as 0.
        card.score = Math.max(maxScore1, maxScore2);
        card.cover = json.optString("image");
        card.docid = json.optString("docid");
        card.title = json.optString("title");
        card.videoType = json.optString("video_type");
        card.videoAlbumCategory = json.optString("video_album_category");
        card.year = jsonMeta.optInt("year");
        card.country = jsonMeta.optString("country");
        card.category = json.optString("vsct");
        // The same uid is what getFavoriteId returns.
        card.favoriteId = json.optString("uid");
        card.removed = json.optBoolean("removed");
        card.videoPlayType = json.optInt("video_play_type", PLAY_TYPE_H5);//默认为H5
        card.url = json.optString("url");
        return card;
    }

    @Override
    public String getFavoriteId() {
        return favoriteId;
    }
}
