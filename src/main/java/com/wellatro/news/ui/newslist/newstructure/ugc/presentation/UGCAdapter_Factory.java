/*
 * Dagger factory that builds UGCAdapter from three providers: context, refresh data and presenter.
 * get() and the static provideInstance both call the adapter's constructor with fresh values from
 * each provider. create is the static entry point for wiring the factory.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UGCAdapter_Factory implements Factory<UGCAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<RefreshData> refreshDataProvider;

  public final Provider<UGCPresenter> presenterProvider;

  public UGCAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<RefreshData> refreshDataProvider,
      Provider<UGCPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.refreshDataProvider = refreshDataProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UGCAdapter get() {
    // Every call builds a new adapter; any single-instance behavior depends on the component that
    // wraps this factory.
    return provideInstance(contextProvider, refreshDataProvider, presenterProvider);
  }

  /**
   * Each provider's get() is called once, in constructor-argument order, and the results go
   * straight into the constructor.
   */
  public static UGCAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<RefreshData> refreshDataProvider,
      Provider<UGCPresenter> presenterProvider) {
    return new UGCAdapter(
        contextProvider.get(), refreshDataProvider.get(), presenterProvider.get());
  }

  /**
   * Only stores the providers; no adapter is built until get() is called.
   */
  public static UGCAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<RefreshData> refreshDataProvider,
      Provider<UGCPresenter> presenterProvider) {
    return new UGCAdapter_Factory(contextProvider, refreshDataProvider, presenterProvider);
  }
}
