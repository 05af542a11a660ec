/*
 * Sets the adapter's public pagePresenter field, either from the stored provider in injectMembers
 * or from a given value through the static injectPagePresenter, which the factory calls right
 * after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicReadingHistoryAdapter_MembersInjector implements MembersInjector<ComicReadingHistoryAdapter> {
  private final Provider<ComicReadingHistoryPagePresenter> pagePresenterProvider;

  public ComicReadingHistoryAdapter_MembersInjector(
      Provider<ComicReadingHistoryPagePresenter> pagePresenterProvider) {
    this.pagePresenterProvider = pagePresenterProvider;
  }

  @Override
  public void injectMembers(ComicReadingHistoryAdapter instance) {
    injectPagePresenter(instance, pagePresenterProvider.get());
  }

  public static void injectPagePresenter(
      ComicReadingHistoryAdapter instance, ComicReadingHistoryPagePresenter pagePresenter) {
    instance.pagePresenter = pagePresenter;
  }
}
