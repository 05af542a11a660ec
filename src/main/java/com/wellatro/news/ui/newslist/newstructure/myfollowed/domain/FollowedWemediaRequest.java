package com.wellatro.news.ui.newslist.newstructure.myfollowed.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the we-media accounts that one user follows, by the user's token.
 */
public class FollowedWemediaRequest extends RefreshRequest {
    public final String utk;

    public FollowedWemediaRequest(String utk) {
        this.utk = utk;
    }
}
