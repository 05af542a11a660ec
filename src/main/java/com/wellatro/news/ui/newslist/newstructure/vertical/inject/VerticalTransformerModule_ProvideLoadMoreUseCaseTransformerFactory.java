/*
 * Turns VerticalTransformerModule.provideLoadMoreUseCaseTransformer into a Factory for the
 * load-more transformer set. create stores the module, and get forwards it through provideInstance
 * to the static proxy. The proxy calls the module method and throws a NullPointerException with a
 * fixed message if it returns null.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
        implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final VerticalTransformerModule module;

  public VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      VerticalTransformerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each get builds a fresh set of fresh transformers. Sharing one set
   * relies on the component's memoizing wrapper.
   */
  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
      VerticalTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      VerticalTransformerModule module) {
    return new VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  /**
   * Static and public so the set can be produced from a module instance directly, without a
   * factory object; the null check applies either way.
   */
  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(
      VerticalTransformerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
