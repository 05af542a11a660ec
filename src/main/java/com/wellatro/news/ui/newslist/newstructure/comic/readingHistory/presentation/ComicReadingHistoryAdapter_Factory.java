/*
 * Builds a ComicReadingHistoryAdapter for Dagger in two steps. The constructor receives the
 * context, and then the page presenter is written into the adapter's field through the members
 * injector. Each call to get() repeats this, drawing one value from each provider, and create()
 * only stores the two providers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicReadingHistoryAdapter_Factory implements Factory<ComicReadingHistoryAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicReadingHistoryPagePresenter> pagePresenterProvider;

  public ComicReadingHistoryAdapter_Factory(Provider<Context> contextProvider,
      Provider<ComicReadingHistoryPagePresenter> pagePresenterProvider) {
    this.contextProvider = contextProvider;
    this.pagePresenterProvider = pagePresenterProvider;
  }

  @Override
  public ComicReadingHistoryAdapter get() {
    return provideInstance(contextProvider, pagePresenterProvider);
  }

  public static ComicReadingHistoryAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<ComicReadingHistoryPagePresenter> pagePresenterProvider) {
    // The constructor runs first and the field is set second, so the presenter is absent while the
    // constructor runs.
    ComicReadingHistoryAdapter instance = new ComicReadingHistoryAdapter(contextProvider.get());
    ComicReadingHistoryAdapter_MembersInjector.injectPagePresenter(instance, pagePresenterProvider.get());
    return instance;
  }

  public static ComicReadingHistoryAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<ComicReadingHistoryPagePresenter> pagePresenterProvider) {
    return new ComicReadingHistoryAdapter_Factory(contextProvider, pagePresenterProvider);
  }
}
