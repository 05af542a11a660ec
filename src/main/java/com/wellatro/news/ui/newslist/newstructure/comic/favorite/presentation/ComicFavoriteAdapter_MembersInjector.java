/*
 * Sets ComicFavoriteAdapter's public mPresenter field directly through injectMPresenter.
 * injectMembers makes no assignments, so the presenter arrives only through the static method.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import dagger.MembersInjector;

public final class ComicFavoriteAdapter_MembersInjector implements MembersInjector<ComicFavoriteAdapter> {
  @Override
  public void injectMembers(ComicFavoriteAdapter instance) {
  }

  public static void injectMPresenter(ComicFavoriteAdapter instance,
      ComicFavoritePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
