/*
 * Creates ComicClassifyPresenter for Dagger from a single refresh-presenter provider. get() calls
 * provideInstance, which fetches that provider and runs the constructor, and create wraps the
 * provider in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicClassifyPresenter_Factory implements Factory<ComicClassifyPresenter> {
  public final Provider<ComicClassifyRefreshPresenter> refreshPresenterProvider;

  public ComicClassifyPresenter_Factory(
      Provider<ComicClassifyRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public ComicClassifyPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static ComicClassifyPresenter provideInstance(
      Provider<ComicClassifyRefreshPresenter> refreshPresenterProvider) {
    // The constructor registers the new presenter as the refresh presenter's ready-to-fetch
    // listener.
    return new ComicClassifyPresenter(refreshPresenterProvider.get());
  }

  public static ComicClassifyPresenter_Factory create(
      Provider<ComicClassifyRefreshPresenter> refreshPresenterProvider) {
    return new ComicClassifyPresenter_Factory(refreshPresenterProvider);
  }
}
