/*
 * Sets the fragment's three public injected fields from providers, taking one value from each
 * provider per injectMembers call in the order presenter, adapter, list view. Each static inject
 * method sets one field and works without an instance of this class; create just wraps the
 * constructor. The fields are assigned directly, so they must stay public and non-final in the
 * fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguTvChannelItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguTvChannelListFragment_MembersInjector implements MembersInjector<MiguTvChannelListFragment> {
  private final Provider<MiguTvChannelListPresenter> presenterProvider;

  private final Provider<MiguTvChannelItemAdapter> newsAdapterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  public MiguTvChannelListFragment_MembersInjector(
      Provider<MiguTvChannelListPresenter> presenterProvider,
      Provider<MiguTvChannelItemAdapter> newsAdapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    this.presenterProvider = presenterProvider;
    this.newsAdapterProvider = newsAdapterProvider;
    this.newsListViewProvider = newsListViewProvider;
  }

  public static MembersInjector<MiguTvChannelListFragment> create(
      Provider<MiguTvChannelListPresenter> presenterProvider,
      Provider<MiguTvChannelItemAdapter> newsAdapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    return new MiguTvChannelListFragment_MembersInjector(presenterProvider, newsAdapterProvider, newsListViewProvider);
  }

  @Override
  public void injectMembers(MiguTvChannelListFragment instance) {
    // Each get() is called once per injection; whether the same object comes back on later calls
    // depends on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
  }

  public static void injectPresenter(
      MiguTvChannelListFragment instance, MiguTvChannelListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsAdapter(
      MiguTvChannelListFragment instance, MiguTvChannelItemAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(MiguTvChannelListFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }
}
