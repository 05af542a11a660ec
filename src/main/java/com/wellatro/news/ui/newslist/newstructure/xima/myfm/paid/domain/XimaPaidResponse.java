package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The audio albums the user has bought.
 */
public class XimaPaidResponse extends RefreshResponse<XiMaPaidBean> {

    public XimaPaidResponse(List<XiMaPaidBean> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
