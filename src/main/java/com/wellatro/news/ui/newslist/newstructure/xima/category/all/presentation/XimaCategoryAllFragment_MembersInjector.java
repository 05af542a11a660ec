/*
 * Fills the three injected fields of XimaCategoryAllFragment: injectMembers pulls one object from
 * each stored provider and assigns it through the static helpers, which write the public fields
 * directly. The static helpers also let a caller set a single field without a provider.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaCategoryAllFragment_MembersInjector implements MembersInjector<XimaCategoryAllFragment> {
  @Override
  public void injectMembers(XimaCategoryAllFragment instance) {
    // Providers are asked in the order presenter, list view, adapter; whether each get() builds a
    // new object depends on how that provider was made.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(XimaCategoryAllFragment instance, XimaCategoryAllPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaCategoryAllFragment instance,
      XimaCategoryAllRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaCategoryAllFragment instance, XimaCategoryAllAdapter adapter) {
    instance.adapter = adapter;
  }

  private final Provider<XimaCategoryAllPresenter> presenterProvider;

  private final Provider<XimaCategoryAllRefreshListView> listViewProvider;

  private final Provider<XimaCategoryAllAdapter> adapterProvider;

  public XimaCategoryAllFragment_MembersInjector(Provider<XimaCategoryAllPresenter> presenterProvider,
      Provider<XimaCategoryAllRefreshListView> listViewProvider,
      Provider<XimaCategoryAllAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }
}
