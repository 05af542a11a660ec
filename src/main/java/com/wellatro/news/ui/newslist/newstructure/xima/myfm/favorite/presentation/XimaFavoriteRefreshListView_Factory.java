/*
 * Builds the list view for Dagger in two steps. It first constructs the view with the provided
 * context. It then passes the provided adapter through the members injector's
 * injectSetRefreshAdapter. get() delegates to provideInstance, and create() only wraps the
 * providers. Each get() returns a new view.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaFavoriteRefreshListView_Factory implements Factory<XimaFavoriteRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaFavoriteAdapter> adapterProvider;

  public XimaFavoriteRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<XimaFavoriteAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XimaFavoriteRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static XimaFavoriteRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<XimaFavoriteAdapter> adapterProvider) {
    // The adapter is attached only after construction, matching the method-injected
    // setRefreshAdapter.
    XimaFavoriteRefreshListView instance = new XimaFavoriteRefreshListView(contextProvider.get());
    XimaFavoriteRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XimaFavoriteRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<XimaFavoriteAdapter> adapterProvider) {
    return new XimaFavoriteRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
