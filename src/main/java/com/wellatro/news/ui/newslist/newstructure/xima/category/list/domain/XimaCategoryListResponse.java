package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The albums of one audio category.
 */
public class XimaCategoryListResponse extends RefreshResponse<AlbumBean> {

    public XimaCategoryListResponse(List<AlbumBean> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
