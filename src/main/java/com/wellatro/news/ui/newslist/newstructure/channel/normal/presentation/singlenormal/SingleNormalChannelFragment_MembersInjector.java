/*
 * Implements Dagger's MembersInjector for SingleNormalChannelFragment by holding three providers.
 * Each injectMembers call asks every provider for an instance and passes it to the matching static
 * setter on BaseChannelFragment_MembersInjector, filling the presenter, list view and adapter. The
 * providers are asked again on every call, so whether two injections share an instance depends on
 * how each provider is scoped.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleNormalChannelFragment_MembersInjector
    implements MembersInjector<SingleNormalChannelFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  /**
   * Stores the providers exactly as given, with no null check; a null provider fails only when
   * injectMembers calls get on it.
   */
  public SingleNormalChannelFragment_MembersInjector(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  @Override
  public void injectMembers(SingleNormalChannelFragment instance) {
    // Fills the fields in a fixed order: presenter, list view, adapter.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  /**
   * Static factory that does the same as calling the constructor directly.
   */
  public static MembersInjector<SingleNormalChannelFragment> create(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new SingleNormalChannelFragment_MembersInjector(
        presenterProvider, newsListViewProvider, newsAdapterProvider);}
}
