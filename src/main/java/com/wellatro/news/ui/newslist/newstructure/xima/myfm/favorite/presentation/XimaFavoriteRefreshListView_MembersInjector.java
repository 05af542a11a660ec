/*
 * Dagger members injector for the list view. injectMembers takes an adapter from the provider and
 * hands it to setRefreshAdapter, which attaches it with setAdapter. The list view factory also
 * calls the static injectSetRefreshAdapter directly.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaFavoriteRefreshListView_MembersInjector implements MembersInjector<XimaFavoriteRefreshListView> {
  @Override
  public void injectMembers(XimaFavoriteRefreshListView instance) {
    injectSetRefreshAdapter(instance, ximaFavoriteAdapterProvider.get());
  }

  private final Provider<XimaFavoriteAdapter> ximaFavoriteAdapterProvider;

  public XimaFavoriteRefreshListView_MembersInjector(
      Provider<XimaFavoriteAdapter> ximaFavoriteAdapterProvider) {
    this.ximaFavoriteAdapterProvider = ximaFavoriteAdapterProvider;
  }

  public static void injectSetRefreshAdapter(XimaFavoriteRefreshListView instance,
      XimaFavoriteAdapter ximaFavoriteAdapter) {
    instance.setRefreshAdapter(ximaFavoriteAdapter);
  }
}
