/*
 * Dagger factory for XimaPaidRefreshListView that builds the view with the single-Context
 * constructor and then runs method injection to attach an adapter. Each get() goes through
 * provideInstance, so construction and adapter attachment always happen together, in that order.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaPaidRefreshListView_Factory
    implements Factory<XimaPaidRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaPaidAdapter> adapterProvider;

  public XimaPaidRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<XimaPaidAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public XimaPaidRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static XimaPaidRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<XimaPaidAdapter> adapterProvider) {
    XimaPaidRefreshListView instance = new XimaPaidRefreshListView(contextProvider.get());
    // Must follow construction; the constructor has already set the layout manager by the time the
    // adapter is attached.
    XimaPaidRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static XimaPaidRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<XimaPaidAdapter> adapterProvider) {
    return new XimaPaidRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
