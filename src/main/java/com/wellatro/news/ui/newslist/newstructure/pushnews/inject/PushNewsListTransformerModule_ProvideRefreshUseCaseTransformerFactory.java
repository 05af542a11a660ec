/*
 * Builds the set of refresh-response transformers for the push news list by asking
 * PushNewsListTransformerModule for them, passing in a RefreshData taken from the injected
 * provider. get() delegates to the static provideInstance. provideInstance resolves the provider
 * once per call and hands the result to the proxy method. The proxy invokes the module method and
 * rejects a null result. create() is the static entry point that pairs the module with the
 * provider.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class PushNewsListTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> {
  public final PushNewsListTransformerModule module;

  public final Provider<RefreshData> refreshDataProvider;

  public PushNewsListTransformerModule_ProvideRefreshUseCaseTransformerFactory(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    this.module = module;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> get() {
    return provideInstance(module, refreshDataProvider);
  }

  public static Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> provideInstance(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    // refreshDataProvider.get() runs on every get(), so whether the module sees the same
    // RefreshData each time depends on how that provider is scoped.
    return proxyProvideRefreshUseCaseTransformer(module, refreshDataProvider.get());
  }

  public static PushNewsListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    return new PushNewsListTransformerModule_ProvideRefreshUseCaseTransformerFactory(module, refreshDataProvider);
  }

  public static Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> proxyProvideRefreshUseCaseTransformer(
      PushNewsListTransformerModule instance, RefreshData refreshData) {
    // checkNotNull throws a NullPointerException with this message when the module returns null;
    // an empty set passes through unchanged.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(refreshData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
