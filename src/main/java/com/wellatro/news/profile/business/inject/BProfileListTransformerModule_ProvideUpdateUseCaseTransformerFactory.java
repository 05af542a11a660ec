/*
 * Supplies the update set of observable transformers over UpdateResponse of Card by asking the
 * BProfileListTransformerModule held in the field. A call to get() passes through provideInstance
 * to proxyProvideUpdateUseCaseTransformer, which calls the module again on every call, so nothing
 * is cached here. A null set from the module is stopped by Preconditions.checkNotNull with a
 * NullPointerException.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class BProfileListTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  /**
   * Must be non-null before get() runs, because every call reads provideUpdateUseCaseTransformer
   * from it.
   */
  public final BProfileListTransformerModule module;

  public BProfileListTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      BProfileListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      BProfileListTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static BProfileListTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      BProfileListTransformerModule module) {
    return new BProfileListTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  /**
   * Static route that needs no factory instance. Unlike its two siblings, it is typed on
   * UpdateResponse of Card rather than BProfileResponse.
   */
  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      BProfileListTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
