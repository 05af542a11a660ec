/*
 * Fills a VideoChannelFragment's presenter, news list view and news adapter from three providers,
 * handing each assignment to the static helpers of BaseChannelFragment_MembersInjector so the
 * assignment logic stays with the base fragment type.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoChannelFragment_MembersInjector
    implements MembersInjector<VideoChannelFragment> {
  private final Provider<IChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public VideoChannelFragment_MembersInjector(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it only keeps the providers and resolves
   * nothing until injectMembers runs.
   */
  public static MembersInjector<VideoChannelFragment> create(
      Provider<IChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new VideoChannelFragment_MembersInjector(
        presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(VideoChannelFragment instance) {
    // Each call asks every provider for a value afresh, so whether the fragment gets a shared or
    // new object depends on how that provider is scoped; the presenter is set first, then the list
    // view, then the adapter.
    BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
  }
}
