/*
 * Supplies the load-more set of observable transformers over BProfileResponse by asking the
 * BProfileListTransformerModule held in the field. A call to get() passes through provideInstance
 * to proxyProvideLoadMoreUseCaseTransformer, which calls the module again on every call, so
 * nothing is cached here. A null set from the module is stopped by Preconditions.checkNotNull with
 * a NullPointerException.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.domain.BProfileResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class BProfileListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>> {
  /**
   * Must be non-null before get() runs, because every call reads provideLoadMoreUseCaseTransformer
   * from it.
   */
  public final BProfileListTransformerModule module;

  public BProfileListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(BProfileListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<BProfileResponse, BProfileResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<BProfileResponse, BProfileResponse>> provideInstance(BProfileListTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static BProfileListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(BProfileListTransformerModule module) {
    return new BProfileListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  /**
   * Static route that needs no factory instance and applies the same non-null check as get().
   */
  public static Set<ObservableTransformer<BProfileResponse, BProfileResponse>> proxyProvideLoadMoreUseCaseTransformer(BProfileListTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
