/*
 * Builds XimaCategoryAllAdapter instances for injection: get() asks the context provider for a
 * Context and passes it to a new adapter, so each get() call constructs a new object.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryAllAdapter_Factory implements Factory<XimaCategoryAllAdapter> {
  public final Provider<Context> contextProvider;

  public XimaCategoryAllAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public XimaCategoryAllAdapter get() {
    return provideInstance(contextProvider);
  }

  public static XimaCategoryAllAdapter provideInstance(Provider<Context> contextProvider) {
    // The context is fetched at call time and is not kept by the factory.
    return new XimaCategoryAllAdapter(contextProvider.get());
  }

  public static XimaCategoryAllAdapter_Factory create(Provider<Context> contextProvider) {
    return new XimaCategoryAllAdapter_Factory(contextProvider);
  }
}
