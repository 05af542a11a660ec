/*
 * Fills the fragment's three injected fields. injectMembers takes one value from each provider, in
 * the order presenter, list view, adapter. It assigns each through the static inject helpers,
 * which write the public fields directly. Those helpers can also be called on their own for a
 * single field.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaCategoryListFragment_MembersInjector implements MembersInjector<XimaCategoryListFragment> {
  @Override
  public void injectMembers(XimaCategoryListFragment instance) {
     // Each call takes values from the providers afresh. Whether this adapter and the one attached
     // to the list view are the same object depends on those providers.
     injectPresenter(instance, presenterProvider.get());
     injectListView(instance, listViewProvider.get());
     injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<XimaCategoryListPresenter> presenterProvider;

  private final Provider<XimaCategoryListRefreshListView> listViewProvider;

  private final Provider<XimaCategoryListAdapter> adapterProvider;

  public XimaCategoryListFragment_MembersInjector(
      Provider<XimaCategoryListPresenter> presenterProvider,
      Provider<XimaCategoryListRefreshListView> listViewProvider,
      Provider<XimaCategoryListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectPresenter(XimaCategoryListFragment instance,
      XimaCategoryListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaCategoryListFragment instance,
      XimaCategoryListRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaCategoryListFragment instance,
      XimaCategoryListAdapter adapter) {
    instance.adapter = adapter;
  }
}
