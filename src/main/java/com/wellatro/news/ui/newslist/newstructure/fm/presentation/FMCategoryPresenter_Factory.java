/*
 * Builds FMCategoryPresenter instances for Dagger: get and provideInstance take one
 * FMCategoryRefreshPresenter from the provider and pass it to the @Inject constructor. No instance
 * is cached here, so each get returns a new presenter. Whether the wrapped refresh presenter is
 * shared depends on that provider's scope.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMCategoryPresenter_Factory implements Factory<FMCategoryPresenter> {
  public final Provider<FMCategoryRefreshPresenter> refreshPresenterProvider;

  public FMCategoryPresenter_Factory(
      Provider<FMCategoryRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public FMCategoryPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static FMCategoryPresenter provideInstance(
      Provider<FMCategoryRefreshPresenter> refreshPresenterProvider) {
    return new FMCategoryPresenter(refreshPresenterProvider.get());
  }

  public static FMCategoryPresenter_Factory create(
      Provider<FMCategoryRefreshPresenter> refreshPresenterProvider) {
    return new FMCategoryPresenter_Factory(refreshPresenterProvider);
  }
}
