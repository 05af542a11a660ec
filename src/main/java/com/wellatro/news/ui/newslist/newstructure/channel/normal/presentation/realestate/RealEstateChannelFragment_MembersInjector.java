/*
 * Fills the presenter, news list view and news adapter fields of a RealEstateChannelFragment.
 * create() and the constructor store three providers. Each injectMembers call resolves every
 * provider once and delegates the field writes to the static helpers of
 * BaseChannelFragment_MembersInjector, since the fields belong to the base fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealEstateChannelFragment_MembersInjector implements MembersInjector<RealEstateChannelFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public RealEstateChannelFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<RealEstateChannelFragment> create(
      Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new RealEstateChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(RealEstateChannelFragment instance) {
    // Fields are set in the order presenter, list view, adapter, with one provider lookup each per
    // call, so calling injectMembers twice can yield fresh instances if the providers are
    // unscoped.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }
}
