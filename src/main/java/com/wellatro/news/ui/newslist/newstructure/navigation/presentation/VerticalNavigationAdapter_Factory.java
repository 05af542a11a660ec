/*
 * Builds VerticalNavigationAdapter instances for the injection graph, pulling a Context from the
 * supplied provider each time get is called.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalNavigationAdapter_Factory implements Factory<VerticalNavigationAdapter> {
  public final Provider<Context> contextProvider;

  public VerticalNavigationAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VerticalNavigationAdapter get() {
    return provideInstance(contextProvider);
  }

  public static VerticalNavigationAdapter provideInstance(Provider<Context> contextProvider) {
    // A Context is requested on every call, so every call yields a new adapter; get and any static
    // caller share this single path.
    return new VerticalNavigationAdapter(contextProvider.get());
  }

  public static VerticalNavigationAdapter_Factory create(Provider<Context> contextProvider) {
    return new VerticalNavigationAdapter_Factory(contextProvider);
  }
}
