/*
 * Dagger factory that builds XimaCategoryListRefreshPresenter from two use-case providers. get()
 * keeps no instance, so each call yields a new presenter. The static create and provideInstance
 * let generated code build the factory, or a presenter, directly from providers.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryListRefreshPresenter_Factory implements Factory<XimaCategoryListRefreshPresenter> {
  public final Provider<XimaCategoryListRefreshUseCase> refreshUseCaseProvider;

  public final Provider<XimaCategoryListLoadMoreUseCase> loadMoreUseCaseProvider;

  public XimaCategoryListRefreshPresenter_Factory(
      Provider<XimaCategoryListRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaCategoryListLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public XimaCategoryListRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static XimaCategoryListRefreshPresenter provideInstance(
      Provider<XimaCategoryListRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaCategoryListLoadMoreUseCase> loadMoreUseCaseProvider) {
    // Both providers are asked for a value on every call, and the results are passed in the
    // constructor's order: the refresh use case first, then load-more.
    return new XimaCategoryListRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no use case is resolved until get() or provideInstance runs.
   */
  public static XimaCategoryListRefreshPresenter_Factory create(
      Provider<XimaCategoryListRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaCategoryListLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new XimaCategoryListRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
