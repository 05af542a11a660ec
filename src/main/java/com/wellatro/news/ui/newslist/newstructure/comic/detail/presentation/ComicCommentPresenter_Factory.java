/*
 * Builds ComicCommentPresenter from four providers. The refresh presenter and the album go to the
 * constructor; the use case and the reading-history presenter are then set through
 * ComicCommentPresenter_MembersInjector. get() does not cache anything. Each call pulls from every
 * provider and returns a new presenter, which also registers itself with EventBus.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCommentPresenter_Factory implements Factory<ComicCommentPresenter> {
  public final Provider<ComicCommentRefreshPresenter> refreshPresenterProvider;

  public final Provider<ComicAlbum> albumProvider;

  public final Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider;

  public final Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

  public ComicCommentPresenter_Factory(
      Provider<ComicCommentRefreshPresenter> refreshPresenterProvider,
      Provider<ComicAlbum> albumProvider,
      Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider,
      Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.albumProvider = albumProvider;
    this.myCommentLoadMoreUseCaseProvider = myCommentLoadMoreUseCaseProvider;
    this.comicReadingHistoryPresenterProvider = comicReadingHistoryPresenterProvider;
  }

  /**
   * Delegates to the static provideInstance, so both ways of building a presenter follow one
   * construction path.
   */
  @Override
  public ComicCommentPresenter get() {
    return provideInstance(refreshPresenterProvider,
        albumProvider,
        myCommentLoadMoreUseCaseProvider,
        comicReadingHistoryPresenterProvider);
  }

  public static ComicCommentPresenter provideInstance(
      Provider<ComicCommentRefreshPresenter> refreshPresenterProvider,
      Provider<ComicAlbum> albumProvider,
      Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider,
      Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
    // The constructor runs first and the fields are set after it. Code reached from the
    // constructor therefore sees both injected fields as null and must not use them.
    ComicCommentPresenter instance = new ComicCommentPresenter(refreshPresenterProvider.get(), albumProvider.get());
    ComicCommentPresenter_MembersInjector.injectMyCommentLoadMoreUseCase(instance, myCommentLoadMoreUseCaseProvider.get());
    ComicCommentPresenter_MembersInjector.injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ComicCommentPresenter_Factory create(
      Provider<ComicCommentRefreshPresenter> refreshPresenterProvider,
      Provider<ComicAlbum> albumProvider,
      Provider<MyCommentLoadMoreUseCase> myCommentLoadMoreUseCaseProvider,
      Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
    return new ComicCommentPresenter_Factory(refreshPresenterProvider, albumProvider, myCommentLoadMoreUseCaseProvider, comicReadingHistoryPresenterProvider);
  }
}
