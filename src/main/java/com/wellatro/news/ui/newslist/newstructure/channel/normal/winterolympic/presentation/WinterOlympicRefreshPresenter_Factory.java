/*
 * Supplies WinterOlympicRefreshPresenter instances to Dagger from four use-case providers. get
 * delegates to provideInstance, which resolves each provider and calls the constructor, so each
 * get produces a new refresh presenter. create stores providers without resolving them, and
 * newWinterOlympicRefreshPresenter constructs a presenter from use cases the caller already holds.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinterOlympicRefreshPresenter_Factory implements Factory<WinterOlympicRefreshPresenter> {
  private final Provider<WinterOlympicReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<WinterOlympicRefreshUseCase> refreshUseCaseProvider;

  private final Provider<WinterOlympicLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<WinterOlympicUpdateUseCase> updateUseCaseProvider;

  public WinterOlympicRefreshPresenter_Factory(
      Provider<WinterOlympicReadCacheUseCase> readCacheUseCaseProvider,
      Provider<WinterOlympicRefreshUseCase> refreshUseCaseProvider,
      Provider<WinterOlympicLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<WinterOlympicUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public WinterOlympicRefreshPresenter get() {
    // Every call resolves all four providers afresh, and this factory caches no result, so
    // repeated calls yield separate presenters.
    return provideInstance(
        readCacheUseCaseProvider,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Providers are read in the order read cache, refresh, load more, update, matching the
   * constructor parameters. An exception from any of them stops construction and reaches the
   * caller.
   */
  public static WinterOlympicRefreshPresenter provideInstance(
      Provider<WinterOlympicReadCacheUseCase> readCacheUseCaseProvider,
      Provider<WinterOlympicRefreshUseCase> refreshUseCaseProvider,
      Provider<WinterOlympicLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<WinterOlympicUpdateUseCase> updateUseCaseProvider) {
    return new WinterOlympicRefreshPresenter(
        readCacheUseCaseProvider.get(),
        refreshUseCaseProvider.get(),
        loadMoreUseCaseProvider.get(),
        updateUseCaseProvider.get());
  }

  /**
   * Captures the providers without calling them, so they need not yield values until get is first
   * called on the returned factory.
   */
  public static WinterOlympicRefreshPresenter_Factory create(
      Provider<WinterOlympicReadCacheUseCase> readCacheUseCaseProvider,
      Provider<WinterOlympicRefreshUseCase> refreshUseCaseProvider,
      Provider<WinterOlympicLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<WinterOlympicUpdateUseCase> updateUseCaseProvider) {
    return new WinterOlympicRefreshPresenter_Factory(
        readCacheUseCaseProvider,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Takes resolved use cases directly and involves no providers. This lets a caller that already
   * holds the four use cases build a refresh presenter without a factory.
   */
  public static WinterOlympicRefreshPresenter newWinterOlympicRefreshPresenter(
      WinterOlympicReadCacheUseCase readCacheUseCase,
      WinterOlympicRefreshUseCase refreshUseCase,
      WinterOlympicLoadMoreUseCase loadMoreUseCase,
      WinterOlympicUpdateUseCase updateUseCase) {
    return new WinterOlympicRefreshPresenter(
        readCacheUseCase,
        refreshUseCase,
        loadMoreUseCase,
        updateUseCase);
  }
}
