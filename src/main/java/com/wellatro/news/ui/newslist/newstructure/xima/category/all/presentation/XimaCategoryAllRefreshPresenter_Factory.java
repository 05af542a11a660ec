/*
 * Creates XimaCategoryAllRefreshPresenter objects for injection by pulling one refresh use case
 * and one load-more use case from stored providers and passing them, in that order, to the
 * presenter's constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryAllRefreshPresenter_Factory implements Factory<XimaCategoryAllRefreshPresenter> {
  public final Provider<XimaCategoryAllRefreshUseCase> refreshUseCaseProvider;

  public final Provider<XimaCategoryAllLoadMoreUseCase> loadMoreUseCaseProvider;

  public XimaCategoryAllRefreshPresenter_Factory(
      Provider<XimaCategoryAllRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaCategoryAllLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public XimaCategoryAllRefreshPresenter get() {
    // get() adds nothing beyond the static path, so both routes build objects the same way.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static XimaCategoryAllRefreshPresenter provideInstance(
      Provider<XimaCategoryAllRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaCategoryAllLoadMoreUseCase> loadMoreUseCaseProvider) {
    // Argument order matters: the constructor expects the refresh use case first and the load-more
    // use case second.
    return new XimaCategoryAllRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static XimaCategoryAllRefreshPresenter_Factory create(
      Provider<XimaCategoryAllRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaCategoryAllLoadMoreUseCase> loadMoreUseCaseProvider) {
    // create only stores the providers; no use case is fetched until get() is called.
    return new XimaCategoryAllRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
