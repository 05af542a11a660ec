/*
 * Dagger factory for the test list presenter. It holds the module and providers for the
 * read-cache, refresh and load-more use cases. Each get() resolves all three providers and passes
 * the use cases to TestModule.provideRefreshPresenter, which builds the presenter. A null
 * presenter is rejected with a NullPointerException. The static create and proxy methods let a
 * generated component build this factory or call the module directly.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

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

public final class TestModule_ProvideRefreshPresenterFactory implements Factory<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestModule module;

  /**
   * Supplies the read-cache use case, the first argument the presenter is built from.
   */
  public final Provider<ReadCardCacheUseCase> readCacheUseCaseProvider;

  /**
   * Supplies the refresh use case, whose module binding reads from TestingNewsListRepository.
   */
  public final Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

  /**
   * Supplies the load-more use case; the module builds it from the same repository type as the
   * refresh use case.
   */
  public final Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider;

  public TestModule_ProvideRefreshPresenterFactory(TestModule module,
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
      TestModule module, Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    // Resolves the providers in the order read-cache, refresh, load-more, which matches the module
    // method's parameter order. A scoped provider can return the same use case on repeated calls.
    return proxyProvideRefreshPresenter(module, readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static TestModule_ProvideRefreshPresenterFactory create(TestModule module,
      Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    return new TestModule_ProvideRefreshPresenterFactory(module, readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideRefreshPresenter(
      TestModule instance, ReadCardCacheUseCase readCacheUseCase,
      RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase,
      LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
