/*
 * Builds a new MiguTvChannelPresenter on each get() from the channel, refresh presenter and page
 * providers, reading each provider once per build.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguTvChannelPresenter_Factory implements Factory<MiguTvChannelPresenter> {
  public final Provider<ChannelData> channelDataProvider;

  public final Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider;

  public final Provider<Integer> pageProvider;

  public MiguTvChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
      Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> pageProvider) {
    this.channelDataProvider = channelDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.pageProvider = pageProvider;
  }

  /**
   * No caching here, so any single-instance behaviour comes from whoever wraps this factory.
   */
  @Override
  public MiguTvChannelPresenter get() {
    return provideInstance(channelDataProvider, refreshPresenterProvider, pageProvider);
  }

  public static MiguTvChannelPresenter provideInstance(
      Provider<ChannelData> channelDataProvider, Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> pageProvider) {
    // pageProvider.get() is unboxed to int, so a null Integer throws a NullPointerException here.
    return new MiguTvChannelPresenter(channelDataProvider.get(), refreshPresenterProvider.get(), pageProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is built until get().
   */
  public static MiguTvChannelPresenter_Factory create(
      Provider<ChannelData> channelDataProvider, Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider,
      Provider<Integer> pageProvider) {
    return new MiguTvChannelPresenter_Factory(channelDataProvider, refreshPresenterProvider, pageProvider);
  }
}
