package com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new HotRefreshPresenter from its providers.
 */
public final class HotRefreshPresenter_Factory implements Factory<HotRefreshPresenter> {
  private final Provider<HotChannelReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<HotChannelRefreshUseCase> refreshUseCaseProvider;

  private final Provider<HotChannelLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<HotChannelUpdateUseCase> updateUseCaseProvider;

  public HotRefreshPresenter_Factory(Provider<HotChannelReadCacheUseCase> readCacheUseCaseProvider, Provider<HotChannelRefreshUseCase> refreshUseCaseProvider, Provider<HotChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<HotChannelUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public HotRefreshPresenter get() {
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static HotRefreshPresenter provideInstance(Provider<HotChannelReadCacheUseCase> readCacheUseCaseProvider, Provider<HotChannelRefreshUseCase> refreshUseCaseProvider, Provider<HotChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<HotChannelUpdateUseCase> updateUseCaseProvider) {
    HotRefreshPresenter instance = new HotRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
    return instance;
  }

  public static HotRefreshPresenter_Factory create(Provider<HotChannelReadCacheUseCase> readCacheUseCaseProvider, Provider<HotChannelRefreshUseCase> refreshUseCaseProvider, Provider<HotChannelLoadMoreUseCase> loadMoreUseCaseProvider, Provider<HotChannelUpdateUseCase> updateUseCaseProvider) {
    return new HotRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static HotRefreshPresenter newHotRefreshPresenter(HotChannelReadCacheUseCase readCacheUseCase, HotChannelRefreshUseCase refreshUseCase, HotChannelLoadMoreUseCase loadMoreUseCase, HotChannelUpdateUseCase updateUseCase) {
    return new HotRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase);
  }
}
