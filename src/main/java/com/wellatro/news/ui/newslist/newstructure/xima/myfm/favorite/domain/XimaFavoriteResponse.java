/*
 * Refresh response whose items are XiMaFavoriteBean; it passes the results list, the new-item
 * count and the has-more flag unchanged to RefreshResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class XimaFavoriteResponse extends RefreshResponse<XiMaFavoriteBean> {
    public XimaFavoriteResponse(List<XiMaFavoriteBean> results, int newItemCount, boolean hasMore) {
        super(results, newItemCount, hasMore);
    }
}
