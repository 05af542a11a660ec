/*
 * Dagger Factory that hands out the load-more transformer set from PushHistoryTransformerModule.
 * get() and the static provideInstance both end in proxyProvideLoadMoreUseCaseTransformer, which
 * calls the module method once per call and rejects null. create() only wraps the module, so
 * nothing is cached here and each get() returns a newly built set.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
        implements
        Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final PushHistoryTransformerModule module;

  public PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      PushHistoryTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
      provideInstance(PushHistoryTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      PushHistoryTransformerModule module) {
    return new PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below when the module returns
   * null, so get() never yields null.
   */
  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
      proxyProvideLoadMoreUseCaseTransformer(PushHistoryTransformerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoadMoreUseCaseTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
