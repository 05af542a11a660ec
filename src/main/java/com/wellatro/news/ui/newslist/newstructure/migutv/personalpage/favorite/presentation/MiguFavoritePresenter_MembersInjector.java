/*
 * Lets Dagger fill the presenter's delete use case field after construction. injectMembers takes a
 * fresh value from the provider and hands it to the static setter, which the presenter factory
 * also calls directly.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguFavoritePresenter_MembersInjector
    implements MembersInjector<MiguFavoritePresenter> {
  private final Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider;

  public MiguFavoritePresenter_MembersInjector(
      Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider) {
    this.miguDeleteFavoriteUseCaseProvider = miguDeleteFavoriteUseCaseProvider;
  }

  public static MembersInjector<MiguFavoritePresenter> create(
      Provider<MiguDeleteFavoriteUseCase> miguDeleteFavoriteUseCaseProvider) {
    return new MiguFavoritePresenter_MembersInjector(miguDeleteFavoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(MiguFavoritePresenter instance) {
    injectMiguDeleteFavoriteUseCase(instance, miguDeleteFavoriteUseCaseProvider.get());
  }

  public static void injectMiguDeleteFavoriteUseCase(
      MiguFavoritePresenter instance, MiguDeleteFavoriteUseCase miguDeleteFavoriteUseCase) {
    // Plain field write with no checks, so a null use case from the provider is stored as is.
    instance.miguDeleteFavoriteUseCase = miguDeleteFavoriteUseCase;
  }
}
