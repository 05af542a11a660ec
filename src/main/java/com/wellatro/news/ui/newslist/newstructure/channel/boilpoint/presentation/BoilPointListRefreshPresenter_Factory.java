/*
 * Dagger factory that builds BoilPointListRefreshPresenter from four use-case Providers. The
 * constructor only stores them; get() resolves each provider and passes the values in constructor
 * order to a new refresh presenter. Static helpers let generated component code make the factory,
 * build from providers or build from values already resolved. Nothing here caches an instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoilPointListRefreshPresenter_Factory implements Factory<BoilPointListRefreshPresenter> {
  /**
   * One provider per use case, matching the refresh presenter's four constructor parameters.
   */
  private final Provider<BoilPointListReadCacheUseCase> readCacheUseCaseProvider;

  private final Provider<BoilPointListRefreshUseCase> refreshUseCaseProvider;

  private final Provider<BoilPointListLoadMoreUseCase> loadMoreUseCaseProvider;

  private final Provider<BoilPointListUpdateUseCase> updateUseCaseProvider;

  /**
   * Stores the providers only; no use case is created until get() runs.
   */
  public BoilPointListRefreshPresenter_Factory(
      Provider<BoilPointListReadCacheUseCase> readCacheUseCaseProvider,
      Provider<BoilPointListRefreshUseCase> refreshUseCaseProvider,
      Provider<BoilPointListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<BoilPointListUpdateUseCase> updateUseCaseProvider) {
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  /**
   * Each call builds a new refresh presenter through provideInstance.
   */
  @Override
  public BoilPointListRefreshPresenter get() {
    return provideInstance(
        readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Resolves the providers in the order read cache, refresh, load more, update; this must match
   * the constructor's parameter order.
   */
  public static BoilPointListRefreshPresenter provideInstance(
      Provider<BoilPointListReadCacheUseCase> readCacheUseCaseProvider,
      Provider<BoilPointListRefreshUseCase> refreshUseCaseProvider,
      Provider<BoilPointListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<BoilPointListUpdateUseCase> updateUseCaseProvider) {
    return new BoilPointListRefreshPresenter(
        readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  /**
   * Builds the factory for use by the component.
   */
  public static BoilPointListRefreshPresenter_Factory create(
      Provider<BoilPointListReadCacheUseCase> readCacheUseCaseProvider,
      Provider<BoilPointListRefreshUseCase> refreshUseCaseProvider,
      Provider<BoilPointListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<BoilPointListUpdateUseCase> updateUseCaseProvider) {
    return new BoilPointListRefreshPresenter_Factory(
        readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Constructs the refresh presenter directly from use cases already resolved, without going
   * through any provider.
   */
  public static BoilPointListRefreshPresenter newBoilPointListRefreshPresenter(
      BoilPointListReadCacheUseCase readCacheUseCase,
      BoilPointListRefreshUseCase refreshUseCase,
      BoilPointListLoadMoreUseCase loadMoreUseCase,
      BoilPointListUpdateUseCase updateUseCase) {
    return new BoilPointListRefreshPresenter(
        readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase);
  }
}
