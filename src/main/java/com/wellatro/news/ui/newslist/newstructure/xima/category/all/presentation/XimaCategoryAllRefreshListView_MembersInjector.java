/*
 * Attaches an adapter to an existing XimaCategoryAllRefreshListView by calling its
 * setRefreshAdapter with a value from the stored provider; the static helper is also what the
 * view's factory calls right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaCategoryAllRefreshListView_MembersInjector implements MembersInjector<XimaCategoryAllRefreshListView> {
  private final Provider<XimaCategoryAllAdapter> adapterProvider;

  public XimaCategoryAllRefreshListView_MembersInjector(Provider<XimaCategoryAllAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(XimaCategoryAllRefreshListView instance) {
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  public static void injectSetRefreshAdapter(XimaCategoryAllRefreshListView instance,
      XimaCategoryAllAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
