/*
 * Fills the three @Inject fields of MiguTvChannelFragment from providers; injectMembers takes one
 * instance from each provider per call, in the order presenter, adapter, list.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter.MiguTvChannelClassifyAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguTvChannelFragment_MembersInjector implements MembersInjector<MiguTvChannelFragment> {
  private final Provider<MiguTvChannelPresenter> presenterProvider;

  private final Provider<MiguTvChannelClassifyAdapter> newsAdapterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  public MiguTvChannelFragment_MembersInjector(Provider<MiguTvChannelPresenter> presenterProvider,
      Provider<MiguTvChannelClassifyAdapter> newsAdapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    this.presenterProvider = presenterProvider;
    this.newsAdapterProvider = newsAdapterProvider;
    this.newsListViewProvider = newsListViewProvider;
  }

  /**
   * Provider.get() is called on every injection, so whether instances are shared depends on the
   * providers supplied.
   */
  @Override
  public void injectMembers(MiguTvChannelFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
  }

  /**
   * The static setters write the fields directly, which requires them to be non-private.
   */
  public static void injectPresenter(MiguTvChannelFragment instance,
      MiguTvChannelPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsAdapter(MiguTvChannelFragment instance,
      MiguTvChannelClassifyAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(MiguTvChannelFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }
}
