/*
 * Creates XimaRankRefreshListView instances for Dagger. provideInstance builds the view from the
 * context provider and then at once injects the adapter. This means a view from this factory
 * always has its adapter attached when it is returned. The static create wraps both providers.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRankRefreshListView_Factory implements Factory<XimaRankRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaRankAdapter> adapterProvider;

  public XimaRankRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<XimaRankAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XimaRankRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static XimaRankRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<XimaRankAdapter> adapterProvider) {
    XimaRankRefreshListView instance = new XimaRankRefreshListView(contextProvider.get());
    // Method injection has to follow the constructor, because the view must exist before
    // setRefreshAdapter can be called on it.
    XimaRankRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XimaRankRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<XimaRankAdapter> adapterProvider) {
    return new XimaRankRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
