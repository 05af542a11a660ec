/*
 * Dagger members injector that fills the activity's presenter field: injectMembers takes one value
 * from the provider and hands it to the static setter, which can also be called directly with a
 * ready presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicWebReaderActivity_MembersInjector implements MembersInjector<ComicWebReaderActivity> {
  private final Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider;

  public ComicWebReaderActivity_MembersInjector(
      Provider<ComicReadingHistoryPresenter> comicReadingHistoryPresenterProvider) {
    this.comicReadingHistoryPresenterProvider = comicReadingHistoryPresenterProvider;
  }

  @Override
  public void injectMembers(ComicWebReaderActivity instance) {
    // Provider.get() runs on every injection, so whether the same presenter is reused depends on
    // how the provider is scoped.
    injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
  }

  public static void injectComicReadingHistoryPresenter(ComicWebReaderActivity instance,
      ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
    instance.comicReadingHistoryPresenter = comicReadingHistoryPresenter;
  }
}
