package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the user's Migu favorites of one content type.
 */
public class MiguFavoriteRequest extends RefreshRequest {
    public final String type;

    public MiguFavoriteRequest(String type) {
        this.type = type;
    }
}
