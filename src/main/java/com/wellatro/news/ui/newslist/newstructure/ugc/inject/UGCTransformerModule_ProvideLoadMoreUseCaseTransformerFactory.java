/*
 * Exposes UGCTransformerModule.provideLoadMoreUseCaseTransformer as a Factory for a set of
 * RefreshResponse<Card> transformers. get goes through provideInstance to the static proxy, which
 * calls the module method and throws NullPointerException with the shown message if it returns
 * null. This class keeps no cache, so each get makes the module build a new LinkedHashSet holding
 * one RemoveInvalidCardTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * The result type matches the refresh transformer factory exactly; only the qualifier on the
 * module method keeps the two bindings apart.
 */
public final class UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final UGCTransformerModule module;

  public UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(UGCTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(UGCTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      UGCTransformerModule module) {
    return new UGCTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(
      UGCTransformerModule instance) {
    // The module always returns a new non-empty set, so the null check never fires unless the
    // module method is changed.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
