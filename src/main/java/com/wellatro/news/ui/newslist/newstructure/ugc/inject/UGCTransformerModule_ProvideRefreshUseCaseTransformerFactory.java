/*
 * Exposes UGCTransformerModule.provideRefreshUseCaseTransformer as a Factory for
 * RefreshResponse<Card> transformer sets. Calls run from get through provideInstance to the static
 * proxy and then to the module, and a null result is rejected with NullPointerException. Nothing
 * is cached here, so each get yields a new two-element LinkedHashSet: card removal first, then the
 * error-tips transformer.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * This type is identical to the load-more factory's; only the qualifier on the module method
 * decides which set a use case receives.
 */
public final class UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final UGCTransformerModule module;

  public UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory(UGCTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(UGCTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      UGCTransformerModule module) {
    return new UGCTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
      UGCTransformerModule instance) {
    // The module builds and returns a fresh set on every call, so this check passes as long as
    // that method is unchanged.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
