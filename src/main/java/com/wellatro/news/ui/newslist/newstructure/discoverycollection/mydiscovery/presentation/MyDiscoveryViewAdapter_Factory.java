/*
 * Creates MyDiscoveryViewAdapter instances for injection. get() and the static provideInstance
 * take a Context from the provider on each call and pass it to the constructor, which uses it to
 * obtain a LayoutInflater. create wraps a provider in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDiscoveryViewAdapter_Factory implements Factory<MyDiscoveryViewAdapter> {
  public final Provider<Context> contextProvider;

  public MyDiscoveryViewAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyDiscoveryViewAdapter get() {
    return provideInstance(contextProvider);
  }

  public static MyDiscoveryViewAdapter provideInstance(Provider<Context> contextProvider) {
    return new MyDiscoveryViewAdapter(contextProvider.get());
  }

  public static MyDiscoveryViewAdapter_Factory create(Provider<Context> contextProvider) {
    return new MyDiscoveryViewAdapter_Factory(contextProvider);
  }
}
