/*
 * Supplies the RefreshPresenter by resolving its three use cases and handing them to
 * TestAdModule.provideRefreshPresenter. get resolves the cache-read, refresh and load-more use
 * cases in that order, each through its own provider. The proxy then checks the module's result
 * for null. A new presenter is built on every get, so sharing one presenter in RefreshScope
 * depends on scoping applied outside this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.ReadCardCacheUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestAdModule_ProvideRefreshPresenterFactory implements Factory<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestAdModule module;

  public final Provider<ReadCardCacheUseCase> readCacheUseCaseProvider;

  /**
   * The refresh and load-more providers have different generic types. Unlike the two schedulers in
   * the use case factories, they cannot be swapped without a compile error.
   */
  public final Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider;

  public TestAdModule_ProvideRefreshPresenterFactory(TestAdModule module,
      Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    this.module = module;
    this.readCacheUseCaseProvider = readCacheUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> get() {
    return provideInstance(module, readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> provideInstance(
      TestAdModule module, Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    // The three provider lookups run here in argument order. Building the presenter therefore also
    // builds or fetches each use case, and through the refresh and load-more ones, their
    // repository and schedulers. An error in any of those lookups stops the presenter from being
    // built.
    return proxyProvideRefreshPresenter(module, readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static TestAdModule_ProvideRefreshPresenterFactory create(TestAdModule module,
      Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    return new TestAdModule_ProvideRefreshPresenterFactory(module, readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideRefreshPresenter(
      TestAdModule instance, ReadCardCacheUseCase readCacheUseCase,
      RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase,
      LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
    // The null check covers only the presenter the module returns, not the use cases passed in,
    // which come from their own providers.
    return Preconditions.checkNotNull(instance.provideRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
