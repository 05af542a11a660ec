package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A policy notice, with where and when it was published and the doc or page it comes from.
 */
public class PolicyInfoCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    private String publishSource;
    private long publishTime;
    private String sourceDocId;
    private String sourceUrl;

    public static PolicyInfoCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        PolicyInfoCard card = new PolicyInfoCard();
        ContentCard.fromJSON(card, json);
        card.publishSource = json.optString("publish_source");
        card.publishTime = json.optLong("publish_time");
        card.sourceDocId = json.optString("source_docid");
        card.sourceUrl = json.optString("source_url");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    public String getContent() {
        return content;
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

    public String getSourceUrl() {
        return sourceUrl;
    }
}
