/*
 * Implements Dagger's MembersInjector for StockChannelFragment. It keeps providers for the
 * presenter, the list view and the adapter. On every injectMembers call it takes one instance from
 * each provider and passes it to the matching static setter on
 * BaseChannelFragment_MembersInjector, so the field filling itself lives in that class. Whether
 * repeated injections share objects depends on each provider's scoping.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockChannelFragment_MembersInjector
    implements MembersInjector<StockChannelFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  /**
   * Keeps the given providers unchecked; a null one fails only later, when injectMembers calls
   * get.
   */
  public StockChannelFragment_MembersInjector(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  @Override
  public void injectMembers(StockChannelFragment instance) {
    // Presenter first, then list view, then adapter; each get may build a new instance.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  /**
   * Static factory that does the same as calling the constructor directly.
   */
  public static MembersInjector<StockChannelFragment> create(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new StockChannelFragment_MembersInjector(
        presenterProvider, newsListViewProvider, newsAdapterProvider);}
}
