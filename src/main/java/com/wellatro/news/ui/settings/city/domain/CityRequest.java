package com.wellatro.news.ui.settings.city.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the city list: the name typed in the search box, or "" for every city.
 */
public class CityRequest extends RefreshRequest {

    public final String keyword;

    public CityRequest(String keyword) {
        this.keyword = keyword;
    }
}
