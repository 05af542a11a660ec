/*
 * Extends the keyword channel presenter contract: callers supply the list view and adapter, then
 * ask it to report the viewed item ids in that list.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public interface ISearchChannelPresenter extends IKeywordChannelPresenter {
    void setNewsListView(INewsListV2 newsListView);

    void setNewsAdapter(INewsAdapter newsAdapter);

    void reportViewedIdsInNewsList();
}
