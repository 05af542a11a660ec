/*
 * Supplies ComicReadingHistoryRefreshView objects by building the view from the context provider
 * and then giving it an adapter from the adapter provider. The view must exist first, because the
 * adapter is set through a method on the finished instance via
 * ComicReadingHistoryRefreshView_MembersInjector.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicReadingHistoryRefreshView_Factory implements Factory<ComicReadingHistoryRefreshView> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicReadingHistoryAdapter> adapterProvider;

  public ComicReadingHistoryRefreshView_Factory(Provider<Context> contextProvider,
      Provider<ComicReadingHistoryAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ComicReadingHistoryRefreshView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static ComicReadingHistoryRefreshView provideInstance(Provider<Context> contextProvider,
      Provider<ComicReadingHistoryAdapter> adapterProvider) {
    // Each call creates a new view and asks the adapter provider again, and the view's constructor
    // has already set its layout manager and row spacing.
    ComicReadingHistoryRefreshView instance = new ComicReadingHistoryRefreshView(contextProvider.get());
    ComicReadingHistoryRefreshView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ComicReadingHistoryRefreshView_Factory create(
      Provider<Context> contextProvider,
      Provider<ComicReadingHistoryAdapter> adapterProvider) {
    return new ComicReadingHistoryRefreshView_Factory(contextProvider, adapterProvider);
  }
}
