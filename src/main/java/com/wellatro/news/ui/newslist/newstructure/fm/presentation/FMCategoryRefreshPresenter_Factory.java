/*
 * Builds FMCategoryRefreshPresenter for Dagger by drawing an FMCategoryRefreshUseCase from the
 * stored provider and passing it to the @Inject constructor. The factory holds no instance, so
 * each get constructs a new presenter and draws a new use case. The per-scope reuse named by
 * @RefreshScope on the class has to come from the component around this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMCategoryRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMCategoryRefreshPresenter_Factory implements Factory<FMCategoryRefreshPresenter> {
  public final Provider<FMCategoryRefreshUseCase> refreshUseCaseProvider;

  public FMCategoryRefreshPresenter_Factory(
      Provider<FMCategoryRefreshUseCase> refreshUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public FMCategoryRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider);
  }

  public static FMCategoryRefreshPresenter provideInstance(
      Provider<FMCategoryRefreshUseCase> refreshUseCaseProvider) {
    return new FMCategoryRefreshPresenter(refreshUseCaseProvider.get());
  }

  public static FMCategoryRefreshPresenter_Factory create(
      Provider<FMCategoryRefreshUseCase> refreshUseCaseProvider) {
    return new FMCategoryRefreshPresenter_Factory(refreshUseCaseProvider);
  }
}
