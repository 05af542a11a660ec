/*
 * Dagger member injector for XimaCategoryListRefreshListView. injectMembers pulls one
 * XimaCategoryListAdapter from the provider given at construction and passes it to the view's
 * setRefreshAdapter. The static injectSetRefreshAdapter sets an adapter that was obtained
 * elsewhere, without needing an injector instance.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaCategoryListRefreshListView_MembersInjector implements MembersInjector<XimaCategoryListRefreshListView> {
  private final Provider<XimaCategoryListAdapter> refreshAdapterProvider;

  public XimaCategoryListRefreshListView_MembersInjector(Provider<XimaCategoryListAdapter> refreshAdapterProvider) {
    this.refreshAdapterProvider = refreshAdapterProvider;
  }

  @Override
  public void injectMembers(XimaCategoryListRefreshListView instance) {
    injectSetRefreshAdapter(instance, refreshAdapterProvider.get());
  }

  public static void injectSetRefreshAdapter(XimaCategoryListRefreshListView instance,
      XimaCategoryListAdapter refreshAdapter) {
    instance.setRefreshAdapter(refreshAdapter);
  }
}
