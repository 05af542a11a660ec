/*
 * Dagger member injector for the feed fragment. It holds four providers, and injectMembers takes
 * one instance from each, in the order presenter, list view, adapter and empty view. The first
 * three are assigned through the base class's injector methods, and the empty view is assigned
 * directly.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WellatroHaoFeedFragment_MembersInjector implements MembersInjector<WellatroHaoFeedFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  private final Provider<EmptyWellatroHaoChannelView> emptyViewProvider;

  public WellatroHaoFeedFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider,
      Provider<EmptyWellatroHaoChannelView> emptyViewProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
    this.emptyViewProvider = emptyViewProvider;
  }

  public static MembersInjector<WellatroHaoFeedFragment> create(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider,
      Provider<EmptyWellatroHaoChannelView> emptyViewProvider) {
    return new WellatroHaoFeedFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider, emptyViewProvider);
  }

  @Override
  public void injectMembers(WellatroHaoFeedFragment instance) {
    // Each get() call returns whatever the component's binding yields, whether a scoped shared
    // instance or a new one. The injector itself caches nothing.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    // The empty view is the only field this class declares itself, so it is set here and not
    // through BaseChannelFragment_MembersInjector.
    injectEmptyView(instance, emptyViewProvider.get());
  }

  /**
   * This is a static helper, so a component can set just this field. It writes the field directly,
   * so emptyView must stay visible to this package.
   */
  public static void injectEmptyView(WellatroHaoFeedFragment instance,
      EmptyWellatroHaoChannelView emptyView) {
    instance.emptyView = emptyView;
  }
}
