package com.wellatro.news.data.card;

import org.json.JSONException;
import org.json.JSONObject;

/** The full content of an article as the doc_content table keeps it. */
public class NewsContent {
    public final String docid;
    public final String content;
    public final boolean isOfflineDownload;
    public final long saveTime;

    public NewsContent(String docid, String content, boolean isOfflineDownload, long saveTime) {
        this.docid = docid;
        this.content = content;
        this.isOfflineDownload = isOfflineDownload;
        this.saveTime = saveTime;
    }

    /** The article parsed from the kept JSON, or null when it is no article or can't be parsed. */
    public News toNews() {
        if (content == null) {
            return null;
        }
        try {
            Card card = CardHelper.parseCard(new JSONObject(content));
            return card instanceof News ? (News) card : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
