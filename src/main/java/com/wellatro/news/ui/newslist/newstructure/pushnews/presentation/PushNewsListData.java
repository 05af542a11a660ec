/*
 * Holds a push-news topic's id, name and push metadata as a serializable value with final fields,
 * and derives its unique identity from the id and name.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import com.wellatro.news.data.message.PushMeta;

import java.io.Serializable;

import unnamed.UniqueIdentifiable;

public class PushNewsListData implements Serializable, UniqueIdentifiable {
    private static final long serialVersionUID = -5307097712542160112L;
    public final int sourceType = 16;
    public final String topicId;
    public final String topicName;
    public final PushMeta pushMeta;
    public static final String PUSH_NEWS_LIST_DATA = "push_news_list_data";

    public PushNewsListData(String topicId, String topicName, PushMeta pushMeta) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.pushMeta = pushMeta;
    }

    @Override
    public String getUniqueIdentify() {
        // Joins the id and name with no separator, so a null field appears as the text "null" in
        // the key.
        return topicId + topicName;
    }
}
