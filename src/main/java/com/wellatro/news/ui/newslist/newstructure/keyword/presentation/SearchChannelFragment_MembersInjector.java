/*
 * Fills the five injected fields of SearchChannelFragment from providers. injectMembers resolves
 * each provider once per call and assigns the presenter, list view, adapter, empty view and
 * empty-view presenter in that order. Each static inject method performs a single assignment, so a
 * component can set one field without building a full injector. The fields are written directly
 * from this class, which relies on them being accessible here.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchChannelFragment_MembersInjector implements MembersInjector<SearchChannelFragment> {
  private final Provider<SearchChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  private final Provider<EmptyViewWithRecommendChannelsView> emptyViewProvider;

  private final Provider<EmptyViewWithRecommendChannelPresenter> emptyViewPresenterProvider;

  public SearchChannelFragment_MembersInjector(
      Provider<SearchChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider,
      Provider<EmptyViewWithRecommendChannelsView> emptyViewProvider,
      Provider<EmptyViewWithRecommendChannelPresenter> emptyViewPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
    this.emptyViewProvider = emptyViewProvider;
    this.emptyViewPresenterProvider = emptyViewPresenterProvider;
  }

  /**
   * Static entry point; the argument order matches the constructor and the assignment order in
   * injectMembers.
   */
  public static MembersInjector<SearchChannelFragment> create(
      Provider<SearchChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider,
      Provider<EmptyViewWithRecommendChannelsView> emptyViewProvider,
      Provider<EmptyViewWithRecommendChannelPresenter> emptyViewPresenterProvider) {
    return new SearchChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider, emptyViewProvider, emptyViewPresenterProvider);
  }

  @Override
  public void injectMembers(SearchChannelFragment instance) {
    // Every call asks each provider again, so whether repeated injections share objects depends on
    // the providers' scopes, not on this injector.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
    injectEmptyView(instance, emptyViewProvider.get());
    injectEmptyViewPresenter(instance, emptyViewPresenterProvider.get());
  }

  public static void injectPresenter(SearchChannelFragment instance,
      SearchChannelPresenter presenter) {
    // Overwrites any earlier value. The fragment's onCreateView depends on this having run before
    // it calls presenter.setView.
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
