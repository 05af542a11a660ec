/*
 * Parses a video news item: the shared News fields first, then play count, duration and source;
 * createFrom copies the cover images after parsing.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(contentType = "video", category = "Core")
public class VideoCard extends News {
    private static final long serialVersionUID = 1L;

    public static VideoCard fromJSON(@NonNull JSONObject jsonObject) {
        VideoCard card = new VideoCard();
        News.parseNewsFields(jsonObject, card);

        card.playTimes = jsonObject.optInt("play_times", 0);
        card.videoDuration = jsonObject.optInt("duration");

        // Display types below 20 are raised to 22, so dtype 5 becomes 22 while dtype 30 is kept.
        if (card.displayType < 20) {
            card.displayType = 22;
        }

        card.from = jsonObject.optString("from");

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        News rt = fromJSON(jsonObject);
        rt.copyCoverImages();
        return rt;
    }

    /**
     * mediaType 2 and displayType 22 are defaults that parseNewsFields may overwrite.
     */
    public VideoCard() {
        super();
        mediaType = 2;
        displayType = 22;
    }

    public String from;
    public int videoDuration;
    public int playTimes;

    @Override
    public boolean isIntegral() {
        return false;
    }
}
