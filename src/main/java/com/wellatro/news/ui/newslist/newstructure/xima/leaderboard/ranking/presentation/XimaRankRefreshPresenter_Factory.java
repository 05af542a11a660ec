/*
 * Creates XimaRankRefreshPresenter instances for Dagger. Each get call reads a refresh use case
 * and a load-more use case from its providers and builds a new presenter. The static create wraps
 * the two providers in a factory, and provideInstance builds a presenter from providers without
 * one.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRankRefreshPresenter_Factory implements Factory<XimaRankRefreshPresenter> {
  public final Provider<XimaRankRefreshUseCase> refreshUseCaseProvider;

  public final Provider<XimaRankLoadMoreUseCase> loadMoreUseCaseProvider;

  public XimaRankRefreshPresenter_Factory(Provider<XimaRankRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaRankLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public XimaRankRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static XimaRankRefreshPresenter provideInstance(
      Provider<XimaRankRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaRankLoadMoreUseCase> loadMoreUseCaseProvider) {
    // The refresh use case is read before the load-more use case, matching the constructor's
    // parameter order, so the two cannot be swapped when passed to the base class.
    return new XimaRankRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static XimaRankRefreshPresenter_Factory create(
      Provider<XimaRankRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaRankLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new XimaRankRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
