/*
 * Dagger members injector for BoilPointListFragment. It keeps one provider each for the channel
 * presenter, the news list view and the news adapter. injectMembers takes one value from each and
 * stores it through BaseChannelFragment's injector helpers, so the fields it fills belong to the
 * base class. Whether get returns a new or a shared object depends on the providers' bindings.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoilPointListFragment_MembersInjector implements MembersInjector<BoilPointListFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public BoilPointListFragment_MembersInjector(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<BoilPointListFragment> create(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new BoilPointListFragment_MembersInjector(
        presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(BoilPointListFragment instance) {
    // Fills the presenter, then the list view, then the adapter.
    // BoilPointListFragment.onCreateView casts the presenter right after injection, so this
    // provider must yield a BoilPointListPresenter.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }
}
