/*
 * Builds ComicCommentRefreshPresenter from providers of its three use cases. Each provider is
 * resolved once per get call, so every call yields a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.AllCommentLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.CommentRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCommentRefreshPresenter_Factory implements Factory<ComicCommentRefreshPresenter> {
  /**
   * There is one provider per constructor argument, in constructor order: refresh, load more, get
   * list.
   */
  public final Provider<CommentRefreshUseCase> refreshUseCaseProvider;

  public final Provider<AllCommentLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<CommentGetListUseCase> getListUseCaseProvider;

  public ComicCommentRefreshPresenter_Factory(
      Provider<CommentRefreshUseCase> refreshUseCaseProvider,
      Provider<AllCommentLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<CommentGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public ComicCommentRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }

  public static ComicCommentRefreshPresenter provideInstance(
      Provider<CommentRefreshUseCase> refreshUseCaseProvider,
      Provider<AllCommentLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<CommentGetListUseCase> getListUseCaseProvider) {
    // The arguments follow the constructor's order. Each has a distinct type, so a swap would not
    // compile.
    return new ComicCommentRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  /**
   * Stores the providers only; no use case is built until get is called.
   */
  public static ComicCommentRefreshPresenter_Factory create(
      Provider<CommentRefreshUseCase> refreshUseCaseProvider,
      Provider<AllCommentLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<CommentGetListUseCase> getListUseCaseProvider) {
    return new ComicCommentRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }
}
