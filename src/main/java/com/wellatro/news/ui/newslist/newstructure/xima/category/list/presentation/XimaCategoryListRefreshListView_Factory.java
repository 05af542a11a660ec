/*
 * Builds the list view for the injection graph in two steps. provideInstance constructs it with
 * the provided Context, then injects the adapter through the method injector, so the adapter is
 * attached before the instance is returned. get() delegates to provideInstance with the stored
 * providers, and create only wraps them.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryListRefreshListView_Factory implements
    Factory<XimaCategoryListRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaCategoryListAdapter> adapterProvider;

  public XimaCategoryListRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<XimaCategoryListAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XimaCategoryListRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static XimaCategoryListRefreshListView provideInstance(
      Provider<Context> contextProvider, Provider<XimaCategoryListAdapter> adapterProvider) {
    XimaCategoryListRefreshListView instance = new XimaCategoryListRefreshListView(contextProvider.get());
    // Method injection runs after construction, so the layout manager from the constructor is
    // already in place when setAdapter is called.
    XimaCategoryListRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XimaCategoryListRefreshListView_Factory create(
      Provider<Context> contextProvider, Provider<XimaCategoryListAdapter> adapterProvider) {
    return new XimaCategoryListRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
