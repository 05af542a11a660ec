package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The albums of one ranking.
 */
public class XimaRankResponse extends RefreshResponse<AlbumBean> {

    public XimaRankResponse(List<AlbumBean> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
