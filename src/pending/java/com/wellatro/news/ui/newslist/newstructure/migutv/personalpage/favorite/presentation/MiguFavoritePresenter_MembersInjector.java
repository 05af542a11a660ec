package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;

import dagger.MembersInjector;

public final class MiguFavoritePresenter_MembersInjector
    implements MembersInjector<MiguFavoritePresenter> {
  /**
   * Assigns the public field directly. The factory calls this right after constructing the
   * presenter.
   */
  public static void injectMiguDeleteFavoriteUseCase(
      MiguFavoritePresenter instance, MiguDeleteFavoriteUseCase miguDeleteFavoriteUseCase) {
    instance.miguDeleteFavoriteUseCase = miguDeleteFavoriteUseCase;
  }
}
