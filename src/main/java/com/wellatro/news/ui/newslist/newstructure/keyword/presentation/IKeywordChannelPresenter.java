/*
 * Keyword channel presenter contract: a refresh-and-page presenter over Card items that is also
 * given a news adapter and list view.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.IRefreshPageView;

public interface IKeywordChannelPresenter extends IRefreshPagePresenter<Card> {

    void setNewsAdapter(INewsAdapter adapter);

    void setNewsListView(INewsListV2 listView);

    /**
     * The view declares no members of its own; it only combines the base view and refresh-page
     * view contracts.
     */
    interface IKeywordChannelView extends IPresenter.IView, IRefreshPageView {
    }
}
