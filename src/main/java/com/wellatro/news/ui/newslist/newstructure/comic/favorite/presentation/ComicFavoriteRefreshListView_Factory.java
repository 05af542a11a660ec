/*
 * Builds ComicFavoriteRefreshListView objects for Dagger by constructing the view from a Context
 * and then passing an adapter to its injected setter through
 * ComicFavoriteRefreshListView_MembersInjector. Every get() call creates a new view and asks both
 * providers once.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicFavoriteRefreshListView_Factory implements Factory<ComicFavoriteRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicFavoriteAdapter> adapterProvider;

  public ComicFavoriteRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<ComicFavoriteAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ComicFavoriteRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static ComicFavoriteRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<ComicFavoriteAdapter> adapterProvider) {
    // Uses the one-argument constructor, so the view has null attributes and style 0.
    ComicFavoriteRefreshListView instance = new ComicFavoriteRefreshListView(contextProvider.get());
    // The adapter is attached only after the constructor has set the layout manager.
    ComicFavoriteRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ComicFavoriteRefreshListView_Factory create(
      Provider<Context> contextProvider, Provider<ComicFavoriteAdapter> adapterProvider) {
    return new ComicFavoriteRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
