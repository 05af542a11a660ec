package com.wellatro.news.ui.newslist.newstructure.navigation.domain;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;
import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the navigation items of a vertical: the interest and the template they are shown
 * in.
 */
public class VerticalNavigationRequest extends RefreshRequest {
    public final String interestId;
    public final FullContentNaviItem.TEMPLATE template;

    private VerticalNavigationRequest(String interestId, FullContentNaviItem.TEMPLATE template) {
        this.interestId = interestId;
        this.template = template;
    }

    public static VerticalNavigationRequest fromVerticalNavigationData(VerticalNavigationData data) {
        return new VerticalNavigationRequest(data.interestId, data.template);
    }
}
