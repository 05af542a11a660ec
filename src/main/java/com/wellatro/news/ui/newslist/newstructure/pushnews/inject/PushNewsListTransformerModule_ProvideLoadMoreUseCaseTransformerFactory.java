/*
 * Supplies the load-more transformer set through the Factory interface. get passes the module and
 * the RefreshData provider to provideInstance. That resolves the RefreshData and calls the proxy
 * method, which asks the module for the set and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class PushNewsListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> {
  public final PushNewsListTransformerModule module;

  /**
   * The RefreshData is resolved on every get rather than once at construction. In the component
   * this provider is cached, so every call receives the same RefreshData.
   */
  public final Provider<RefreshData> refreshDataProvider;

  public PushNewsListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(PushNewsListTransformerModule module,
      Provider<RefreshData> refreshDataProvider) {
    this.module = module;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> get() {
    return provideInstance(module, refreshDataProvider);
  }

  /**
   * Each call resolves RefreshData and then builds a new set, because this factory keeps no
   * result. The component wraps it in a caching provider so this runs once.
   */
  public static Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> provideInstance(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    return proxyProvideLoadMoreUseCaseTransformer(module, refreshDataProvider.get());
  }

  public static PushNewsListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    return new PushNewsListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, refreshDataProvider);
  }

  /**
   * A null set from the module becomes a NullPointerException with this message. An empty set
   * would pass the check.
   */
  public static Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> proxyProvideLoadMoreUseCaseTransformer(
      PushNewsListTransformerModule instance, RefreshData refreshData) {
    return Preconditions.checkNotNull(
        instance.provideLoadMoreUseCaseTransformer(refreshData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
