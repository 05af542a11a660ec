/*
 * Lets Dagger build MiguFavoriteRefreshPresenter from providers of its three use cases. get hands
 * the stored providers to provideInstance, which takes one value from each and passes them to the
 * constructor in the order refresh, load-more, get-list. No field injection follows, so the
 * constructed object is returned as is.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguFavoriteRefreshPresenter_Factory
    implements Factory<MiguFavoriteRefreshPresenter> {
  public final Provider<MiguFavoriteRefreshUseCase> refreshUseCaseProvider;

  public final Provider<MiguFavoriteLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<MiguFavoriteGetListUseCase> getListUseCaseProvider;

  public MiguFavoriteRefreshPresenter_Factory(
      Provider<MiguFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguFavoriteLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguFavoriteGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public MiguFavoriteRefreshPresenter get() {
    return provideInstance(
        refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }

  /**
   * Each call takes new values from all three providers, and that argument order must match the
   * constructor's parameter order.
   */
  public static MiguFavoriteRefreshPresenter provideInstance(
      Provider<MiguFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguFavoriteLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguFavoriteGetListUseCase> getListUseCaseProvider) {
    return new MiguFavoriteRefreshPresenter(
        refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static MiguFavoriteRefreshPresenter_Factory create(
      Provider<MiguFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<MiguFavoriteLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<MiguFavoriteGetListUseCase> getListUseCaseProvider) {
    return new MiguFavoriteRefreshPresenter_Factory(
        refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }
}
