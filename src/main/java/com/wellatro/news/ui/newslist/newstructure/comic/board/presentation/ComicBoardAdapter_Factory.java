/*
 * Builds a ComicBoardAdapter from a context provider. get() delegates to provideInstance, which
 * asks the provider for a context and calls the injected constructor, so each get() returns a new
 * adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardAdapter_Factory implements Factory<ComicBoardAdapter> {
  public final Provider<Context> contextProvider;

  public ComicBoardAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComicBoardAdapter get() {
    return provideInstance(contextProvider);
  }

  public static ComicBoardAdapter provideInstance(Provider<Context> contextProvider) {
    return new ComicBoardAdapter(contextProvider.get());
  }

  public static ComicBoardAdapter_Factory create(Provider<Context> contextProvider) {
    return new ComicBoardAdapter_Factory(contextProvider);
  }
}
