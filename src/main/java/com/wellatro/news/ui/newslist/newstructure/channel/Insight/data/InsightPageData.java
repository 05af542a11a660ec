package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

/**
 * The two tabs of the insight page: the pinned ("my") list and the recommended list. id is the
 * fragment tag of the tab's page and title the tab's text.
 */
public enum InsightPageData {
    MY_INSIGHT("insight_pin", "我的"),
    RECOMMEND_INSIGHT("insight_reco", "推荐");

    public final String id;
    public final String title;

    InsightPageData(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
