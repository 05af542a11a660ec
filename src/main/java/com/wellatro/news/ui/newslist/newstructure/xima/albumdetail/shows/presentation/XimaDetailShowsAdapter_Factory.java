/*
 * Builds a new adapter from the current context on every get call. The component wraps this
 * factory in DoubleCheck, so one adapter, with one set of listener registrations, exists per
 * component.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaDetailShowsAdapter_Factory implements Factory<XimaDetailShowsAdapter> {
  public final Provider<Context> contextProvider;

  public XimaDetailShowsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public XimaDetailShowsAdapter get() {
    return provideInstance(contextProvider);
  }

  public static XimaDetailShowsAdapter provideInstance(Provider<Context> contextProvider) {
    // Each construction registers listeners, so calling this outside the memoized provider creates
    // a second, separately registered adapter.
    return new XimaDetailShowsAdapter(contextProvider.get());
  }

  public static XimaDetailShowsAdapter_Factory create(Provider<Context> contextProvider) {
    return new XimaDetailShowsAdapter_Factory(contextProvider);
  }
}
