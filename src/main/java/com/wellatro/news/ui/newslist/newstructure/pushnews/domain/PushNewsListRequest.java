package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the cards of one push topic.
 */
public class PushNewsListRequest extends RefreshRequest {
    public final String topicId;

    public PushNewsListRequest(String topicId) {
        this.topicId = topicId;
    }
}
