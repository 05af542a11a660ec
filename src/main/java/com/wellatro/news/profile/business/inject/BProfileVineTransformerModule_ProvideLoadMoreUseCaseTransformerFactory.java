/*
 * Supplies the load-more transformer set over RefreshResponse of Card by asking the held
 * BProfileVineTransformerModule. Each get() goes through provideInstance to
 * proxyProvideLoadMoreUseCaseTransformer and calls the module again, with no caching in this
 * class. A null set is rejected by checkNotNull with a NullPointerException.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  /**
   * Must be non-null before get() runs, because every call goes to its
   * provideLoadMoreUseCaseTransformer.
   */
  public final BProfileVineTransformerModule module;

  public BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(BProfileVineTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(BProfileVineTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(BProfileVineTransformerModule module) {
    return new BProfileVineTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  /**
   * Static route that needs no factory instance. It returns the module's set unchanged when it is
   * non-null.
   */
  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(BProfileVineTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
