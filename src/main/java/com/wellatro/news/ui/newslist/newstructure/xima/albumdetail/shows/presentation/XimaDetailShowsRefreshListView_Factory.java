/*
 * Dagger factory that builds the track list view from a Context and then injects the adapter. Each
 * get call makes a new view.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaDetailShowsRefreshListView_Factory implements Factory<XimaDetailShowsRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaDetailShowsAdapter> adapterProvider;

  public XimaDetailShowsRefreshListView_Factory(Provider<Context> contextProvider, Provider<XimaDetailShowsAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XimaDetailShowsRefreshListView get() {  
    return provideInstance(contextProvider, adapterProvider);
  }

  public static XimaDetailShowsRefreshListView provideInstance(Provider<Context> contextProvider, Provider<XimaDetailShowsAdapter> adapterProvider) {  
    // The Context-only constructor passes null attributes and style 0 down the constructor chain.
    XimaDetailShowsRefreshListView instance = new XimaDetailShowsRefreshListView(contextProvider.get());
    // Injection runs after construction because setRefreshAdapter is a method-injected setter, not
    // a constructor argument.
    XimaDetailShowsRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Stores both providers. Nothing is resolved until get is called.
   */
  public static XimaDetailShowsRefreshListView_Factory create(Provider<Context> contextProvider, Provider<XimaDetailShowsAdapter> adapterProvider) {  
    return new XimaDetailShowsRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
