/*
 * Builds ComicBoardRefreshPresenter instances for Dagger from two providers, one for the refresh
 * use case and one for the load-more use case. create wraps the providers in a factory. get
 * delegates to the static provideInstance, which asks each provider for a value at call time and
 * passes both to the presenter constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardRefreshPresenter_Factory implements Factory<ComicBoardRefreshPresenter> {
  public final Provider<ComicBoardRefreshUseCase> refreshUseCaseProvider;

  public final Provider<ComicBoardLoadMoreUseCase> loadMoreUseCaseProvider;

  public ComicBoardRefreshPresenter_Factory(Provider<ComicBoardRefreshUseCase> refreshUseCaseProvider, Provider<ComicBoardLoadMoreUseCase> loadMoreUseCaseProvider) {  
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public ComicBoardRefreshPresenter get() {  
    // Each call constructs a new presenter and nothing is cached here, so whether the use cases
    // are shared depends only on what the two providers return.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static ComicBoardRefreshPresenter provideInstance(Provider<ComicBoardRefreshUseCase> refreshUseCaseProvider, Provider<ComicBoardLoadMoreUseCase> loadMoreUseCaseProvider) {  
    return new ComicBoardRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static ComicBoardRefreshPresenter_Factory create(Provider<ComicBoardRefreshUseCase> refreshUseCaseProvider, Provider<ComicBoardLoadMoreUseCase> loadMoreUseCaseProvider) {  
    return new ComicBoardRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
