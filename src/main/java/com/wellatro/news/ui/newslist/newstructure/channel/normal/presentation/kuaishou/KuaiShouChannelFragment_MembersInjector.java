/*
 * Dagger members injector that fills the presenter, news list view and news adapter of a
 * KuaiShouChannelFragment from three providers. create wraps the providers in a new injector.
 * injectMembers pulls one value from each provider and hands it to the static inject helpers of
 * BaseChannelFragment_MembersInjector, so the fields it sets live on the base channel fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuaiShouChannelFragment_MembersInjector implements MembersInjector<KuaiShouChannelFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public KuaiShouChannelFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<KuaiShouChannelFragment> create(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
    return new KuaiShouChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(KuaiShouChannelFragment instance) {
    // get() is called again on every injection, so whether fragments share an instance depends on
    // how each provider is bound. The presenter is set first, then the list view, then the
    // adapter.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }
}
