/*
 * Dagger Factory yielding the UpdateResponse<Card> transformer set from
 * PushHistoryTransformerModule, which removes invalid cards and then processes the card list.
 * get() delegates to provideInstance, which delegates to proxyProvideUpdateUseCaseTransformer.
 * create() is just a static alternative to the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory
        implements
        Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final PushHistoryTransformerModule module;

  public PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory(
    PushHistoryTransformerModule module) {
    this.module = module;
  }

  /**
   * Every call reaches the module, so each get() builds a new set rather than returning a shared
   * one.
   */
  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
      provideInstance(PushHistoryTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
    PushHistoryTransformerModule module) {
    return new PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module returns null,
   * so get() and provideInstance never return null.
   */
  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
      proxyProvideUpdateUseCaseTransformer(PushHistoryTransformerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUpdateUseCaseTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
