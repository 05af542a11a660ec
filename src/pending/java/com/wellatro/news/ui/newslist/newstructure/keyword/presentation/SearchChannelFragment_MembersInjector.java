package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

/**
 * Static setters that assign each injected field of SearchChannelFragment. The fields must stay
 * visible to this class for these assignments to work.
 */
public final class SearchChannelFragment_MembersInjector implements MembersInjector<SearchChannelFragment> {
  public static void injectPresenter(SearchChannelFragment instance,
      SearchChannelPresenter presenter) {
    // Plain assignment with no null check. Each call replaces the previous value.
    instance.presenter = presenter;
  }

  public static void injectNewsListView(SearchChannelFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(SearchChannelFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectEmptyView(SearchChannelFragment instance,
      EmptyViewWithRecommendChannelsView emptyView) {
    instance.emptyView = emptyView;
  }

  public static void injectEmptyViewPresenter(SearchChannelFragment instance,
      EmptyViewWithRecommendChannelPresenter emptyViewPresenter) {
    instance.emptyViewPresenter = emptyViewPresenter;
  }
}
