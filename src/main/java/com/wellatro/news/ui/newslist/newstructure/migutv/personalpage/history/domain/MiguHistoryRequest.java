package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the user's Migu watch history of one content type.
 */
public class MiguHistoryRequest extends RefreshRequest {
    public final String type;

    public MiguHistoryRequest(String type) {
        this.type = type;
    }
}
