package com.wellatro.news.profile.data.model;

import com.wellatro.thor.domain.bean.RefreshRequest;

/** A request about one user, named by the user's utk. */
public class BaseUserRequest extends RefreshRequest {
    public final String utk;

    public BaseUserRequest(String utk) {
        this.utk = utk;
    }
}
