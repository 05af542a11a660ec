/*
 * Dagger Factory for the read-cache transformer set of PushHistoryTransformerModule, which takes
 * ReadCacheResponse<Card> in and out. A call runs from get() to provideInstance to
 * proxyProvideReadCacheUseCaseTransformer and then to the module's provider method. The factory
 * keeps only the module passed to its constructor or to create(), so any reuse of the set is left
 * to whoever holds the factory.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory
    implements
        Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  public final PushHistoryTransformerModule module;

  public PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory(
      PushHistoryTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
      provideInstance(PushHistoryTransformerModule module) {
    return proxyProvideReadCacheUseCaseTransformer(module);
  }

  public static PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(
      PushHistoryTransformerModule module) {
    return new PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory(module);
  }

  /**
   * A null from provideReadCacheUseCaseTransformer makes checkNotNull throw a NullPointerException
   * with the message below instead of returning.
   */
  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
      proxyProvideReadCacheUseCaseTransformer(PushHistoryTransformerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReadCacheUseCaseTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
