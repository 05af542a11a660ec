package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The audio the user has listened to.
 */
public class XimaHistoryResponse extends RefreshResponse<XiMaHistoryBean> {

    public XimaHistoryResponse(List<XiMaHistoryBean> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
