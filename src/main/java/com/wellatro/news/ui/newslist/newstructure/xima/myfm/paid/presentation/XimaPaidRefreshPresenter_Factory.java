/*
 * Dagger factory for XimaPaidRefreshPresenter. get() delegates to provideInstance, which takes one
 * XimaPaidRefreshUseCase from its provider per call and constructs a new presenter around it.
 * create wraps the provider without reading it, so the use case is first requested when get()
 * runs.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaPaidRefreshPresenter_Factory
    implements Factory<XimaPaidRefreshPresenter> {
  public final Provider<XimaPaidRefreshUseCase> refreshUseCaseProvider;

  public XimaPaidRefreshPresenter_Factory(
      Provider<XimaPaidRefreshUseCase> refreshUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public XimaPaidRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider);
  }

  public static XimaPaidRefreshPresenter provideInstance(
      Provider<XimaPaidRefreshUseCase> refreshUseCaseProvider) {
    return new XimaPaidRefreshPresenter(refreshUseCaseProvider.get());
  }

  public static XimaPaidRefreshPresenter_Factory create(
      Provider<XimaPaidRefreshUseCase> refreshUseCaseProvider) {
    return new XimaPaidRefreshPresenter_Factory(refreshUseCaseProvider);
  }
}
