/*
 * Dagger Factory that builds XimaHistoryRefreshListView from a Context and then attaches a
 * XimaHistoryAdapter through method injection.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class XimaHistoryRefreshListView_Factory implements Factory<XimaHistoryRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaHistoryAdapter> adapterProvider;

  public XimaHistoryRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<XimaHistoryAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  public XimaHistoryRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  /**
   * Construction comes first, then the adapter provider is read and applied. With the component's
   * DoubleCheck adapter provider, this get() creates and caches the adapter the fragment receives
   * next.
   */
  public static XimaHistoryRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<XimaHistoryAdapter> adapterProvider) {
    XimaHistoryRefreshListView instance = new XimaHistoryRefreshListView(contextProvider.get());
    XimaHistoryRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XimaHistoryRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<XimaHistoryAdapter> adapterProvider) {
    return new XimaHistoryRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
