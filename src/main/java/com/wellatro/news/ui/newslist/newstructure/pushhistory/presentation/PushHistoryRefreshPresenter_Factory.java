/*
 * Dagger factory for PushHistoryRefreshPresenter. get passes the four use-case providers to
 * provideInstance, which takes one instance from each and builds a new presenter on every call.
 * create is the static entry point and only stores the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHistoryRefreshPresenter_Factory
    implements Factory<PushHistoryRefreshPresenter> {
  /**
   * Providers are public and final, and get reads each one on every call instead of keeping the
   * result.
   */
  public final Provider<PushHistoryReadCacheUseCase> readCacheUseCaseProvider;

  public final Provider<PushHistoryRefreshUseCase> refreshUseCaseProvider;

  public final Provider<PushHistoryLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<PushHistoryUpdateUseCase> updateUseCaseProvider;

  public PushHistoryRefreshPresenter_Factory(
      Provider<PushHistoryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<PushHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<PushHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<PushHistoryUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  /**
   * No instance is kept here, so two get calls yield two presenters, each with its own use-case
   * instances as supplied by the providers.
   */
  @Override
  public PushHistoryRefreshPresenter get() {
    return provideInstance(
        readCacheUseCaseProvider,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider);
  }

  /**
   * Argument order follows the presenter constructor: read cache, refresh, load more, update. The
   * four provider types differ, so a mismatched order fails to compile.
   */
  public static PushHistoryRefreshPresenter provideInstance(
      Provider<PushHistoryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<PushHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<PushHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<PushHistoryUpdateUseCase> updateUseCaseProvider) {
    return new PushHistoryRefreshPresenter(
        readCacheUseCaseProvider.get(),
        refreshUseCaseProvider.get(),
        loadMoreUseCaseProvider.get(),
        updateUseCaseProvider.get());
  }

  public static PushHistoryRefreshPresenter_Factory create(
      Provider<PushHistoryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<PushHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<PushHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<PushHistoryUpdateUseCase> updateUseCaseProvider) {
    return new PushHistoryRefreshPresenter_Factory(
        readCacheUseCaseProvider,
        refreshUseCaseProvider,
        loadMoreUseCaseProvider,
        updateUseCaseProvider);
  }
}
