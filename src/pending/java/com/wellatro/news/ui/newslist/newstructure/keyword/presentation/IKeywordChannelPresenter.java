package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.IRefreshPageView;

import unnamed.NewsAdapter;
import unnamed.ScrollableListView;

/**
 * Adds the adapter and list view that the presenter needs before exposure reporting can work.
 */
public interface IKeywordChannelPresenter extends IRefreshPagePresenter<Card> {

    void setNewsAdapter(NewsAdapter adapter);

    void setNewsListView(ScrollableListView listView);

    interface KeywordChannelView extends IPresenter.IView, IRefreshPageView {
    }
}
