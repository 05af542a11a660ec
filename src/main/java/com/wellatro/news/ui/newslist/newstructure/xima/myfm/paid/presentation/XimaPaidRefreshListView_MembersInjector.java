/*
 * Dagger members injector for XimaPaidRefreshListView whose one step calls setRefreshAdapter with
 * a value from adapterProvider. Its static helper is the same one the list view's factory uses
 * after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaPaidRefreshListView_MembersInjector
    implements MembersInjector<XimaPaidRefreshListView> {
  @Override
  public void injectMembers(XimaPaidRefreshListView instance) {
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  private final Provider<XimaPaidAdapter> adapterProvider;

  public XimaPaidRefreshListView_MembersInjector(Provider<XimaPaidAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static void injectSetRefreshAdapter(XimaPaidRefreshListView instance,
      XimaPaidAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
