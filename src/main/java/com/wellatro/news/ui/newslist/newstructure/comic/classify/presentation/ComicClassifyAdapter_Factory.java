/*
 * Builds ComicClassifyAdapter instances for Dagger from a presenter provider and a Context
 * provider. get() delegates to provideInstance, which fetches both providers and calls the
 * constructor each time, and create wraps the two providers in a new factory; reuse of one adapter
 * depends on scoping applied outside this class.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicClassifyAdapter_Factory implements Factory<ComicClassifyAdapter> {
  public final Provider<ComicClassifyPresenter> presenterProvider;

  public final Provider<Context> contextProvider;

  public ComicClassifyAdapter_Factory(Provider<ComicClassifyPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComicClassifyAdapter get() {
    return provideInstance(presenterProvider, contextProvider);
  }

  public static ComicClassifyAdapter provideInstance(Provider<ComicClassifyPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    // The presenter provider is queried before the context provider, and a new adapter is built on
    // every call.
    return new ComicClassifyAdapter(presenterProvider.get(), contextProvider.get());
  }

  public static ComicClassifyAdapter_Factory create(Provider<ComicClassifyPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    return new ComicClassifyAdapter_Factory(presenterProvider, contextProvider);
  }
}
