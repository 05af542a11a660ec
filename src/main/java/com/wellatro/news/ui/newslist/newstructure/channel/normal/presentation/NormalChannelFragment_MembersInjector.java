/*
 * Fills the three injected fields of a NormalChannelFragment from Dagger providers. The
 * constructor stores one provider per field, and injectMembers pulls a value from each and passes
 * it to the shared setters in BaseChannelFragment_MembersInjector. The fragment therefore receives
 * its presenter, list view and adapter in a single call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalChannelFragment_MembersInjector implements MembersInjector<NormalChannelFragment> {
  /**
   * This provider is kept, not resolved, until injectMembers runs, and the same holds for the
   * other two providers.
   */
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public NormalChannelFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  /**
   * This static entry point only wraps the three providers, so each call yields a new injector.
   */
  public static MembersInjector<NormalChannelFragment> create(
      Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new NormalChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(NormalChannelFragment instance) {
    // Each value comes from calling get() on its provider, so whether fragments share an instance
    // depends on how that provider is scoped. Values are set in the order presenter, list view,
    // adapter.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }
}
