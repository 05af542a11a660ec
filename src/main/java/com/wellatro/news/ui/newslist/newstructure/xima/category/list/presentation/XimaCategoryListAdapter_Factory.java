/*
 * Builds XimaCategoryListAdapter for the injection graph. create only stores the Context and
 * presenter providers. get() delegates to the static provideInstance, which takes one value from
 * each provider and calls the adapter constructor. Each call constructs a new adapter, so whether
 * callers share one depends on how this factory and its providers are held.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryListAdapter_Factory implements Factory<XimaCategoryListAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaCategoryListPresenter> presenterProvider;

  public XimaCategoryListAdapter_Factory(Provider<Context> contextProvider,
      Provider<XimaCategoryListPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public XimaCategoryListAdapter get() {
    return provideInstance(contextProvider, presenterProvider);
  }

  public static XimaCategoryListAdapter provideInstance(
      Provider<Context> contextProvider, Provider<XimaCategoryListPresenter> presenterProvider) {
    return new XimaCategoryListAdapter(contextProvider.get(), presenterProvider.get());
  }

  public static XimaCategoryListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<XimaCategoryListPresenter> presenterProvider) {
    return new XimaCategoryListAdapter_Factory(contextProvider, presenterProvider);
  }
}
