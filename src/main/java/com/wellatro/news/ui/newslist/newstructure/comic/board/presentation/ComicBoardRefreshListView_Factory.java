/*
 * Builds ComicBoardRefreshListView instances in two steps: it constructs the view with a context
 * from contextProvider, then passes an adapter from adapterProvider through the members injector's
 * setRefreshAdapter helper.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardRefreshListView_Factory implements Factory<ComicBoardRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicBoardAdapter> adapterProvider;

  public ComicBoardRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<ComicBoardAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ComicBoardRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static ComicBoardRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<ComicBoardAdapter> adapterProvider) {
    ComicBoardRefreshListView instance = new ComicBoardRefreshListView(contextProvider.get());
    // Method injection runs after construction, so the layout manager and item spacing set in the
    // constructor are already in place when the adapter is attached.
    ComicBoardRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ComicBoardRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<ComicBoardAdapter> adapterProvider) {
    return new ComicBoardRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
