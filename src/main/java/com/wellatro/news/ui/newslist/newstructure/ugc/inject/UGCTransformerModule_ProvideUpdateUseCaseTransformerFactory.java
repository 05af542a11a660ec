/*
 * Exposes UGCTransformerModule.provideUpdateUseCaseTransformer as a Factory for
 * UpdateResponse<Card> transformer sets. get delegates through provideInstance to the static
 * proxy, which calls the module and throws NullPointerException if the result is null. No caching
 * happens here, so each get returns a new LinkedHashSet holding a single
 * RemoveInvalidCardTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Because this is typed on UpdateResponse<Card>, it cannot stand in for the two
 * RefreshResponse<Card> set factories.
 */
public final class UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final UGCTransformerModule module;

  public UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory(UGCTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      UGCTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      UGCTransformerModule module) {
    return new UGCTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      UGCTransformerModule instance) {
    // The module returns a new set each time, so no instance is shared across calls through this
    // path.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
