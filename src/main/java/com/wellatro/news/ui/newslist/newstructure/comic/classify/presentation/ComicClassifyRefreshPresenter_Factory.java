/*
 * Creates ComicClassifyRefreshPresenter instances for Dagger from providers of the refresh and
 * load-more use cases. get() and the static provideInstance pull one use case from each provider
 * and pass both to the presenter's constructor. create() wraps the providers into a factory the
 * dependency graph can hold and call later.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicClassifyRefreshPresenter_Factory implements Factory<ComicClassifyRefreshPresenter> {
  public final Provider<ComicClassifyRefreshUseCase> refreshUseCaseProvider;

  public final Provider<ComicClassifyLoadMoreUseCase> loadMoreUseCaseProvider;

  public ComicClassifyRefreshPresenter_Factory(
      Provider<ComicClassifyRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicClassifyLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public ComicClassifyRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static ComicClassifyRefreshPresenter provideInstance(
      Provider<ComicClassifyRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicClassifyLoadMoreUseCase> loadMoreUseCaseProvider) {
    // Every call builds a new presenter and asks both providers again; whether the same presenter
    // or use cases are reused depends on how the providers and scope around this factory are set
    // up.
    return new ComicClassifyRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static ComicClassifyRefreshPresenter_Factory create(
      Provider<ComicClassifyRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicClassifyLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new ComicClassifyRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
