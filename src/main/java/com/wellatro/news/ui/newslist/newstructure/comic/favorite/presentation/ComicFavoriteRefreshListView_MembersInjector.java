/*
 * Attaches a ComicFavoriteAdapter to an existing list view by calling its injected setter rather
 * than assigning a field.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicFavoriteRefreshListView_MembersInjector implements MembersInjector<ComicFavoriteRefreshListView> {
  public final Provider<ComicFavoriteAdapter> adapterProvider;

  public ComicFavoriteRefreshListView_MembersInjector(Provider<ComicFavoriteAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ComicFavoriteRefreshListView instance) {
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  /**
   * Shared with ComicFavoriteRefreshListView_Factory, which calls it right after constructing the
   * view.
   */
  public static void injectSetRefreshAdapter(ComicFavoriteRefreshListView instance,
      ComicFavoriteAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
