/*
 * Builds MiguHistoryRefreshPresenter instances by reading one provider for each use case and
 * passing all three values to the constructor in its declared order: refresh, load-more, then
 * get-list. No fields are injected afterward, since the constructor takes every dependency. The
 * factory only keeps its providers. Each get() reads them again, so sharing depends on how those
 * providers are bound.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguHistoryRefreshPresenter_Factory implements Factory<MiguHistoryRefreshPresenter> {
  /**
   * The three providers are kept in the constructor's parameter order.
   */
  public final Provider<MiguHistoryRefreshUseCase> refreshUseCaseProvider;

  public final Provider<MiguHistoryLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<MiguHistoryGetListUseCase> getListUseCaseProvider;

  public MiguHistoryRefreshPresenter_Factory(
      Provider<MiguHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguHistoryGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public MiguHistoryRefreshPresenter get() {
    // Both the instance path and the static path go through provideInstance, so construction logic
    // lives in one place.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }

  public static MiguHistoryRefreshPresenter provideInstance(
      Provider<MiguHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguHistoryGetListUseCase> getListUseCaseProvider) {
    // The argument order must match the constructor: refresh, load-more, then get-list use case.
    return new MiguHistoryRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  public static MiguHistoryRefreshPresenter_Factory create(
      Provider<MiguHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguHistoryLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguHistoryGetListUseCase> getListUseCaseProvider) {
    // A static entry point that wraps the given providers without resolving any of them.
    return new MiguHistoryRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }
}
