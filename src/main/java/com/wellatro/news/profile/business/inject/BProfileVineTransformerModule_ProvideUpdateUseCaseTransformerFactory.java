/*
 * Supplies the update transformer set over UpdateResponse of Card by asking the held
 * BProfileVineTransformerModule. Each get() goes through provideInstance to
 * proxyProvideUpdateUseCaseTransformer and calls the module again, with no caching in this class.
 * A null set is rejected by checkNotNull with a NullPointerException.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  /**
   * Must be non-null before get() runs, because every call goes to its
   * provideUpdateUseCaseTransformer.
   */
  public final BProfileVineTransformerModule module;

  public BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory(BProfileVineTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(BProfileVineTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory create(BProfileVineTransformerModule module) {
    return new BProfileVineTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  /**
   * Static route that needs no factory instance. It returns the module's set unchanged when it is
   * non-null.
   */
  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(BProfileVineTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
