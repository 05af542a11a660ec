/*
 * Builds the refresh presenter for Dagger from a TestOppoModule and three providers: one for the
 * read-cache use case, one for the refresh use case and one for the load-more use case. The
 * constructor and create only store the module and the providers, so nothing is resolved until get
 * runs. get passes them to provideInstance, which takes one value from each provider.
 * proxyProvideRefreshPresenter then calls the module's provideRefreshPresenter with those values
 * and rejects a null result. Because get resolves the providers on every call, each call asks
 * every provider again.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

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

public final class TestOppoModule_ProvideRefreshPresenterFactory implements Factory<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> {
  /**
   * The module whose provideRefreshPresenter method does the actual construction; the other fields
   * only supply its arguments.
   */
  public final TestOppoModule module;

  public final Provider<ReadCardCacheUseCase> readCacheUseCaseProvider;

  public final Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider;

  public TestOppoModule_ProvideRefreshPresenterFactory(
      TestOppoModule module,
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
    // Hands over the providers themselves rather than values, so the use cases are resolved
    // freshly for this call.
    return provideInstance(module, readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> provideInstance(
      TestOppoModule module,
      Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    // All three provider get calls run before the module method. A provider that throws stops
    // construction before the module is reached.
    return proxyProvideRefreshPresenter(module, readCacheUseCaseProvider.get(), refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static TestOppoModule_ProvideRefreshPresenterFactory create(
      TestOppoModule module,
      Provider<ReadCardCacheUseCase> readCacheUseCaseProvider,
      Provider<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> loadMoreUseCaseProvider) {
    // Only wraps the arguments; no provider is called here, so creating the factory has no side
    // effects on the dependencies.
    return new TestOppoModule_ProvideRefreshPresenterFactory(module, readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideRefreshPresenter(
      TestOppoModule instance,
      ReadCardCacheUseCase readCacheUseCase,
      RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> refreshUseCase,
      LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> loadMoreUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideRefreshPresenter(readCacheUseCase, refreshUseCase, loadMoreUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
