/*
 * Dagger factory that builds an OptionalStockAdapter from a Context provider and a RefreshData
 * provider. create wraps the two providers, and each get call routes through provideInstance.
 */
package com.wellatro.news.ui.stock;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionalStockAdapter_Factory implements Factory<OptionalStockAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<RefreshData> refreshDataProvider;

  public OptionalStockAdapter_Factory(Provider<Context> contextProvider, Provider<RefreshData> refreshDataProvider) {
    this.contextProvider = contextProvider;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public OptionalStockAdapter get() {
    return provideInstance(contextProvider, refreshDataProvider);
  }

  /**
   * Resolves both providers at call time, so each call constructs a new adapter with whatever
   * Context and RefreshData they return at that moment.
   */
  public static OptionalStockAdapter provideInstance(Provider<Context> contextProvider, Provider<RefreshData> refreshDataProvider) {
    return new OptionalStockAdapter(contextProvider.get(), refreshDataProvider.get());
  }

  public static OptionalStockAdapter_Factory create(Provider<Context> contextProvider, Provider<RefreshData> refreshDataProvider) {
    return new OptionalStockAdapter_Factory(contextProvider, refreshDataProvider);
  }
}
