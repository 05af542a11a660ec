package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the albums of one ranking, by the ranking's id.
 */
public class XimaRankRequest extends RefreshRequest {
    public int id;

    public XimaRankRequest(int id) {
        this.id = id;
    }
}
