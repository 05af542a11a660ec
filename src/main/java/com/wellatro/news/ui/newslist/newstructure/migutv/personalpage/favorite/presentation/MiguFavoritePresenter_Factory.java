/*
 * Lets Dagger build MiguFavoritePresenter from three providers. get calls provideInstance, which
 * constructs the presenter with the refresh presenter and the type, then fills the delete use case
 * field through the members injector. Each get call pulls from every provider again and returns a
 * new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguFavoritePresenter_Factory implements Factory<MiguFavoritePresenter> {
  public final Provider<MiguFavoriteRefreshPresenter> refreshPresenterProvider;

  public final Provider<String> typeProvider;

  public final Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider;

  public MiguFavoritePresenter_Factory(
      Provider<MiguFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<String> typeProvider,
      Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.typeProvider = typeProvider;
    this.miguDeleteFavoriteUseCaseProvider = miguDeleteFavoriteUseCaseProvider;
  }

  @Override
  public MiguFavoritePresenter get() {
    return provideInstance(
        refreshPresenterProvider, typeProvider, miguDeleteFavoriteUseCaseProvider);
  }

  /**
   * Field injection runs right after construction, so the instance returned here already has its
   * delete use case set.
   */
  public static MiguFavoritePresenter provideInstance(
      Provider<MiguFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<String> typeProvider,
      Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider) {
    MiguFavoritePresenter instance =
        new MiguFavoritePresenter(refreshPresenterProvider.get(), typeProvider.get());
    MiguFavoritePresenter_MembersInjector.injectMiguDeleteFavoriteUseCase(
        instance, miguDeleteFavoriteUseCaseProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static MiguFavoritePresenter_Factory create(
      Provider<MiguFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<String> typeProvider,
      Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider) {
    return new MiguFavoritePresenter_Factory(
        refreshPresenterProvider, typeProvider, miguDeleteFavoriteUseCaseProvider);
  }
}
