/*
 * Dagger members injector that fills the fragment's three public @Inject fields from their
 * providers. injectMembers sets the presenter, then the list view, then the adapter. Each is set
 * through a static helper that can also be called without an injector instance, and each pulls one
 * value from its provider.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaPaidFragment_MembersInjector implements MembersInjector<XimaPaidFragment> {
  @Override
  public void injectMembers(XimaPaidFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    // The list view's own factory also attaches an adapter to it, so whether that adapter is this
    // same field depends on how adapterProvider is scoped.
    injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<XimaPaidPresenter> presenterProvider;

  private final Provider<XimaPaidRefreshListView> listViewProvider;

  private final Provider<XimaPaidAdapter> adapterProvider;

  public XimaPaidFragment_MembersInjector(Provider<XimaPaidPresenter> presenterProvider,
      Provider<XimaPaidRefreshListView> listViewProvider,
      Provider<XimaPaidAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectPresenter(XimaPaidFragment instance,
      XimaPaidPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaPaidFragment instance,
      XimaPaidRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaPaidFragment instance,
      XimaPaidAdapter adapter) {
    instance.adapter = adapter;
  }
}
