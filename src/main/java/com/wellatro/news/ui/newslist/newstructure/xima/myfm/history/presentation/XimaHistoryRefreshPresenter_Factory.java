/*
 * Dagger factory that builds XimaHistoryRefreshPresenter from two use-case providers, resolving
 * both only when a presenter is asked for.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaHistoryRefreshPresenter_Factory implements Factory<XimaHistoryRefreshPresenter> {
  /**
   * The provider is stored, not resolved, so the use case is looked up only when get() runs.
   */
  private final Provider<XimaHistoryRefreshUseCase> refreshUseCaseProvider;

  private final Provider<XimaHistoryLoadMoreUseCase> loadMoreUseCaseProvider;

  public XimaHistoryRefreshPresenter_Factory(
      Provider<XimaHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaHistoryLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  /**
   * Each call resolves both providers again and builds a new presenter, so any reuse has to come
   * from whatever wraps this factory.
   */
  @Override
  public XimaHistoryRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  /**
   * The refresh use case is resolved before the load-more one, matching the presenter
   * constructor's argument order.
   */
  public static XimaHistoryRefreshPresenter provideInstance(
      Provider<XimaHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaHistoryLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new XimaHistoryRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved or constructed here.
   */
  public static XimaHistoryRefreshPresenter_Factory create(
      Provider<XimaHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaHistoryLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new XimaHistoryRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
