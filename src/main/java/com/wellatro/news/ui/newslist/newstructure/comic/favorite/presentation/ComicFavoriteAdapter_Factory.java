/*
 * Builds a ComicFavoriteAdapter for Dagger. provideInstance calls the no-argument constructor and
 * then sets mPresenter through ComicFavoriteAdapter_MembersInjector, so the presenter is in place
 * before the adapter is returned. Each get() creates a new adapter and asks the provider for a
 * presenter; any sharing of that presenter comes from the provider's scope.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicFavoriteAdapter_Factory implements Factory<ComicFavoriteAdapter> {
  public final Provider<ComicFavoritePresenter> mPresenterProvider;

  public ComicFavoriteAdapter_Factory(Provider<ComicFavoritePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ComicFavoriteAdapter get() {
    return provideInstance(mPresenterProvider);
  }

  public static ComicFavoriteAdapter provideInstance(
      Provider<ComicFavoritePresenter> mPresenterProvider) {
    ComicFavoriteAdapter instance = new ComicFavoriteAdapter();
    ComicFavoriteAdapter_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static ComicFavoriteAdapter_Factory create(
      Provider<ComicFavoritePresenter> mPresenterProvider) {
    return new ComicFavoriteAdapter_Factory(mPresenterProvider);
  }
}
