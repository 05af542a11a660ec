/*
 * Builds XimaCategoryAllRefreshListView instances for injection: each get() constructs the view
 * from a provided Context, then attaches an adapter from the adapter provider through the members
 * injector's static setter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryAllRefreshListView_Factory implements Factory<XimaCategoryAllRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaCategoryAllAdapter> adapterProvider;

  public XimaCategoryAllRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<XimaCategoryAllAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XimaCategoryAllRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static XimaCategoryAllRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<XimaCategoryAllAdapter> adapterProvider) {
    // Construction sets up the grid layout and decoration before any adapter exists.
    XimaCategoryAllRefreshListView instance = new XimaCategoryAllRefreshListView(contextProvider.get());
    // The adapter is set only after the constructor returns, matching the view's injected setter;
    // skipping this leaves the list without an adapter.
    XimaCategoryAllRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XimaCategoryAllRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<XimaCategoryAllAdapter> adapterProvider) {
    return new XimaCategoryAllRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
