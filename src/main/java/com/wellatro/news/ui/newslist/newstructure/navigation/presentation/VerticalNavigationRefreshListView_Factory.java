/*
 * Creates VerticalNavigationRefreshListView instances for the injection graph from a Context
 * provider and an adapter provider.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalNavigationRefreshListView_Factory implements Factory<VerticalNavigationRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<VerticalNavigationAdapter> adapterProvider;

  public VerticalNavigationRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<VerticalNavigationAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public VerticalNavigationRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static VerticalNavigationRefreshListView provideInstance(
      Provider<Context> contextProvider, Provider<VerticalNavigationAdapter> adapterProvider) {
    // Construction and adapter injection happen in a fixed order: the list view is first built
    // with the Context, which installs its layout manager, and only then is the adapter obtained
    // and set through the members injector.
    VerticalNavigationRefreshListView instance =
        new VerticalNavigationRefreshListView(contextProvider.get());
    // The adapter comes from its provider on each call, so whether it is the same object as the
    // fragment's adapter field depends on how that provider is scoped.
    VerticalNavigationRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static VerticalNavigationRefreshListView_Factory create(
      Provider<Context> contextProvider, Provider<VerticalNavigationAdapter> adapterProvider) {
    return new VerticalNavigationRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
