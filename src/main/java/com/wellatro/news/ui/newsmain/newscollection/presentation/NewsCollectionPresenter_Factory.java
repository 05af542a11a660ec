/*
 * Creates NewsCollectionPresenter objects. Each get() builds a new presenter around whatever the
 * refresh-presenter provider returns. The static create and provideInstance do the same without a
 * factory object.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 合集列表
 */

public final class NewsCollectionPresenter_Factory implements Factory<NewsCollectionPresenter> {
  public final Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider;

  public NewsCollectionPresenter_Factory(
      Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public NewsCollectionPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static NewsCollectionPresenter provideInstance(
      Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
    return new NewsCollectionPresenter(refreshPresenterProvider.get());
  }

  public static NewsCollectionPresenter_Factory create(
      Provider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
    return new NewsCollectionPresenter_Factory(refreshPresenterProvider);
  }
}
