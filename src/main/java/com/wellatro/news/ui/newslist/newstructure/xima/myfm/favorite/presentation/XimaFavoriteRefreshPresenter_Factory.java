/*
 * Builds XimaFavoriteRefreshPresenter under Dagger's Factory contract from two use-case providers.
 * create() only wraps the providers without resolving them. get() delegates to provideInstance,
 * which resolves both providers at that moment and calls the presenter constructor, so each get()
 * yields a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaFavoriteRefreshPresenter_Factory implements Factory<XimaFavoriteRefreshPresenter> {
  public final Provider<XimaFavoriteRefreshUseCase> refreshUseCaseProvider;

  public final Provider<XimaFavoriteLoadMoreUseCase> loadMoreUseCaseProvider;

  public XimaFavoriteRefreshPresenter_Factory(
      Provider<XimaFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaFavoriteLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public XimaFavoriteRefreshPresenter get() {
    // Provider order matches the constructor: refresh first, load-more second.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static XimaFavoriteRefreshPresenter provideInstance(
      Provider<XimaFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaFavoriteLoadMoreUseCase> loadMoreUseCaseProvider) {
    // Both providers are asked for a value here on every call, not when the factory is built, so a
    // provider that throws fails at get() rather than at create().
    return new XimaFavoriteRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static XimaFavoriteRefreshPresenter_Factory create(
      Provider<XimaFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<XimaFavoriteLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new XimaFavoriteRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
