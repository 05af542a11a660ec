package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import android.content.Context;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new PopularChannelRefreshHeaderManager from its providers.
 */
public final class PopularChannelRefreshHeaderManager_Factory implements Factory<PopularChannelRefreshHeaderManager> {
  private final Provider<PopularRefreshPresenter> presenterProvider;

  private final Provider<ChannelData> channelDataProvider;

  private final Provider<Context> contextProvider;

  public PopularChannelRefreshHeaderManager_Factory(Provider<PopularRefreshPresenter> presenterProvider, Provider<ChannelData> channelDataProvider, Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.channelDataProvider = channelDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PopularChannelRefreshHeaderManager get() {
    return provideInstance(presenterProvider, channelDataProvider, contextProvider);
  }

  public static PopularChannelRefreshHeaderManager provideInstance(Provider<PopularRefreshPresenter> presenterProvider, Provider<ChannelData> channelDataProvider, Provider<Context> contextProvider) {
    PopularChannelRefreshHeaderManager instance = new PopularChannelRefreshHeaderManager(presenterProvider.get(), channelDataProvider.get(), contextProvider.get());
    return instance;
  }

  public static PopularChannelRefreshHeaderManager_Factory create(Provider<PopularRefreshPresenter> presenterProvider, Provider<ChannelData> channelDataProvider, Provider<Context> contextProvider) {
    return new PopularChannelRefreshHeaderManager_Factory(presenterProvider, channelDataProvider, contextProvider);
  }

  public static PopularChannelRefreshHeaderManager newPopularChannelRefreshHeaderManager(PopularRefreshPresenter presenter, ChannelData channelData, Context context) {
    return new PopularChannelRefreshHeaderManager(presenter, channelData, context);
  }
}
