/*
 * Supplies the related-news presenter through Dagger's Factory interface. It holds the module and
 * five providers. Each get() resolves every provider once, in the order refresh, load-more,
 * get-list, increase-ref-count and decrease-ref-count. It then hands the results to
 * proxyCreatePresenter, which calls module.createPresenter and rejects a null result. The factory
 * caches nothing, so every get() builds a new presenter.
 */
package com.wellatro.news.ui.newsmain.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsRelatedModule_CreatePresenterFactory implements Factory<NewsRelatedContract.Presenter> {
  /**
   * Source of the per-screen values and of the createPresenter call itself.
   */
  public final NewsRelatedModule module;

  public final Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> refreshUseCaseProvider;

  public final Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> loadMoreUseCaseProvider;

  public final Provider<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> getListUseCaseProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public NewsRelatedModule_CreatePresenterFactory(NewsRelatedModule module,
      Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> loadMoreUseCaseProvider,
      Provider<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> getListUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
  }

  @Override
  public NewsRelatedContract.Presenter get() {
    // Goes through the static path so that the same construction logic serves both this instance
    // and direct static callers.
    return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }

  public static NewsRelatedContract.Presenter provideInstance(NewsRelatedModule module,
      Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> loadMoreUseCaseProvider,
      Provider<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> getListUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // Each provider is resolved right here, so whatever scoping those providers apply decides
    // whether use cases are shared between presenters.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
  }

  public static NewsRelatedModule_CreatePresenterFactory create(NewsRelatedModule module,
      Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> loadMoreUseCaseProvider,
      Provider<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> getListUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // Only stores the arguments; no provider is resolved until get() is called.
    return new NewsRelatedModule_CreatePresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }

  /**
   * Separates the module call from provider resolution, so callers that already hold the use cases
   * can build a presenter directly.
   */
  public static NewsRelatedContract.Presenter proxyCreatePresenter(NewsRelatedModule instance,
      RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> refreshUseCase,
      LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> loadMoreUseCase,
      GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> getCachedList,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // createPresenter returns null. A provider method that is not Nullable can therefore never
    // yield null to the graph.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase, loadMoreUseCase, getCachedList, increaseRefCountUseCase, decreaseRefCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
