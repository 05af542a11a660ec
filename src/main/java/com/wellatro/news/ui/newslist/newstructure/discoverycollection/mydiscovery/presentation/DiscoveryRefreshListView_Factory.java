/*
 * Builds DiscoveryRefreshListView instances for injection. The list is constructed from the
 * provided Context, then its adapter is set through the members injector, so the adapter is in
 * place before the instance is returned. get() delegates to the static provideInstance, which
 * draws from both providers on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryRefreshListView_Factory implements Factory<DiscoveryRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<MyDiscoveryViewAdapter> adapterProvider;

  public DiscoveryRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<MyDiscoveryViewAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DiscoveryRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static DiscoveryRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<MyDiscoveryViewAdapter> adapterProvider) {
    DiscoveryRefreshListView instance = new DiscoveryRefreshListView(contextProvider.get());
    // This runs after the constructor because setRefreshAdapter is a method injection point and
    // needs an existing instance.
    DiscoveryRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static DiscoveryRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<MyDiscoveryViewAdapter> adapterProvider) {
    return new DiscoveryRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
