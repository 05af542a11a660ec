/*
 * Dagger Factory for ReadingHistoryPresenter that takes a refresh presenter from its provider and
 * constructs a new page presenter on every get() call.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingHistoryPresenter_Factory implements Factory<ReadingHistoryPresenter> {
  public final Provider<ReadingHistoryRefreshPresenter> refreshPresenterProvider;

  public ReadingHistoryPresenter_Factory(
      Provider<ReadingHistoryRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public ReadingHistoryPresenter get() {
    return provideInstance(refreshPresenterProvider);
  }

  public static ReadingHistoryPresenter provideInstance(
      Provider<ReadingHistoryRefreshPresenter> refreshPresenterProvider) {
    // The constructor registers the new page presenter as a listener on the refresh presenter it
    // receives, so that object reports fetch-ready and completion events to this instance.
    return new ReadingHistoryPresenter(refreshPresenterProvider.get());
  }

  public static ReadingHistoryPresenter_Factory create(
      Provider<ReadingHistoryRefreshPresenter> refreshPresenterProvider) {
    return new ReadingHistoryPresenter_Factory(refreshPresenterProvider);
  }
}
