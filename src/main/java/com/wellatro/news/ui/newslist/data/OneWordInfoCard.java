package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A one-sentence piece of news, with where and when it was published and the doc it comes from.
 */
public class OneWordInfoCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    private String infoContent;
    private String publishSource;
    private long publishTime;
    private String sourceDocId;

    public static OneWordInfoCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        OneWordInfoCard card = new OneWordInfoCard();
        ContentCard.fromJSON(card, json);
        card.infoContent = json.optString("info_content");
        card.publishSource = json.optString("publish_source");
        card.publishTime = json.optLong("publish_time");
        card.sourceDocId = json.optString("source_docid");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    public String getInfoContent() {
        return infoContent;
    }

    public String getPublishSource() {
        return publishSource;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getSourceDocId() {
        return sourceDocId;
    }
}
