/*
 * Sets ComicCommentPresenter's two public @Inject fields, the my-comment use case and the
 * reading-history presenter, on an instance that already exists.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCommentPresenter_MembersInjector implements MembersInjector<ComicCommentPresenter> {
  private final Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider;

  private final Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

  public ComicCommentPresenter_MembersInjector(
      Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider,
      Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
    this.myCommentLoadMoreUseCaseProvider = myCommentLoadMoreUseCaseProvider;
    this.comicReadingHistoryPresenterProvider = comicReadingHistoryPresenterProvider;
  }

  /**
   * Each call pulls fresh values from both providers and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(ComicCommentPresenter instance) {
    injectMyCommentLoadMoreUseCase(instance, myCommentLoadMoreUseCaseProvider.get());
    injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
  }

  /**
   * Static, so the factory can set the field without building an injector. It writes the public
   * field directly, so the field must stay public and non-final.
   */
  public static void injectMyCommentLoadMoreUseCase(ComicCommentPresenter instance,
      MyCommentLoadMoreUseCase myCommentLoadMoreUseCase) {
    instance.myCommentLoadMoreUseCase = myCommentLoadMoreUseCase;
  }

  public static void injectComicReadingHistoryPresenter(ComicCommentPresenter instance,
      ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
    instance.comicReadingHistoryPresenter = comicReadingHistoryPresenter;
  }
}
