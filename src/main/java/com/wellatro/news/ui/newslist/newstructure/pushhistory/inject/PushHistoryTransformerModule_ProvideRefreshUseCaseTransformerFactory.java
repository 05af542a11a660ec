/*
 * Dagger Factory returning the refresh transformer set, the one set from
 * PushHistoryTransformerModule that includes the tips transformers. Both get() on an instance and
 * the static provideInstance reach the module through proxyProvideRefreshUseCaseTransformer, so
 * the null check applies on either path, and each call builds a fresh set.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory
        implements
        Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final PushHistoryTransformerModule module;

  /**
   * The module must be non-null by the time get() runs, because the proxy calls the provider
   * method on it and a null module throws a NullPointerException there.
   */
  public PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(
    PushHistoryTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
      provideInstance(PushHistoryTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
    PushHistoryTransformerModule module) {
    return new PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
      proxyProvideRefreshUseCaseTransformer(PushHistoryTransformerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCaseTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
