/*
 * Creates a LikeHistoryRefreshPresenter from providers of its four use cases. create() only stores
 * the providers; get() forwards them to the static provideInstance, which pulls one value from
 * each provider and passes them to the constructor. Each call to get() builds a new refresh
 * presenter with freshly obtained use cases. Whether those use cases are shared between presenters
 * depends entirely on the providers given here.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory;

import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeHistoryRefreshPresenter_Factory implements Factory<LikeHistoryRefreshPresenter> {
  /**
   * The four public final provider fields match the constructor parameters one to one and are read
   * again on every get().
   */
  public final Provider<LikeHistoryReadCacheUseCase> readCacheUseCaseProvider;

  public final Provider<LikeHistoryRefreshUseCase> refreshUseCaseProvider;

  public final Provider<LikeHistoryLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<LikeHistoryUpdateUseCase> updateUseCaseProvider;

  public LikeHistoryRefreshPresenter_Factory(
      Provider<LikeHistoryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<LikeHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<LikeHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<LikeHistoryUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public LikeHistoryRefreshPresenter get() {
    // Delegates to the static method so a caller that holds providers but no factory builds the
    // presenter the same way.
    return provideInstance(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static LikeHistoryRefreshPresenter provideInstance(
      Provider<LikeHistoryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<LikeHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<LikeHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<LikeHistoryUpdateUseCase> updateUseCaseProvider) {
    // Argument order must match the constructor: read cache, refresh, load-more, update. Each
    // provider is called exactly once per instance.
    return new LikeHistoryRefreshPresenter(readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static LikeHistoryRefreshPresenter_Factory create(
      Provider<LikeHistoryReadCacheUseCase> readCacheUseCaseProvider,
      Provider<LikeHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<LikeHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<LikeHistoryUpdateUseCase> updateUseCaseProvider) {
    // Stores the providers as given; a null provider fails only later, when get() calls it.
    return new LikeHistoryRefreshPresenter_Factory(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }
}
