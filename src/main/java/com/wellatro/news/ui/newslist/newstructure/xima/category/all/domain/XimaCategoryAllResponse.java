package com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * All audio categories.
 */
public class XimaCategoryAllResponse extends RefreshResponse<XiMaFMCategoryCard> {

    public XimaCategoryAllResponse(List<XiMaFMCategoryCard> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
