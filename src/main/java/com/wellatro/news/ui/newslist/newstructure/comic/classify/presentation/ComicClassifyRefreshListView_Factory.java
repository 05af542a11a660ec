/*
 * Builds ComicClassifyRefreshListView instances for Dagger from two providers kept in fields.
 * get() delegates to the static provideInstance, which constructs the view with the provided
 * Context and then gives it the provided adapter through the members injector. create() only wraps
 * the providers so the graph can call get() later.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicClassifyRefreshListView_Factory implements Factory<ComicClassifyRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicClassifyAdapter> adapterProvider;

  public ComicClassifyRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<ComicClassifyAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ComicClassifyRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static ComicClassifyRefreshListView provideInstance(
      Provider<Context> contextProvider, Provider<ComicClassifyAdapter> adapterProvider) {
    ComicClassifyRefreshListView instance = new ComicClassifyRefreshListView(contextProvider.get());
    // The adapter is set only after the constructor returns, so the view's constructor cannot rely
    // on having an adapter yet.
    ComicClassifyRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ComicClassifyRefreshListView_Factory create(
      Provider<Context> contextProvider, Provider<ComicClassifyAdapter> adapterProvider) {
    return new ComicClassifyRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
