package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The shows of an album on its detail page.
 */
public class XimaDetailShowsResponse extends RefreshResponse<AlbumBean.Tracks> {

    public XimaDetailShowsResponse(List<AlbumBean.Tracks> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }

    public XimaDetailShowsResponse(List<AlbumBean.Tracks> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
