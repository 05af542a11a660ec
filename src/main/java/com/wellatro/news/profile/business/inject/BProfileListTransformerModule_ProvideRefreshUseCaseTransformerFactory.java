/*
 * Supplies the refresh set of observable transformers over BProfileResponse by asking the
 * BProfileListTransformerModule held in the field. A call to get() passes through provideInstance
 * to proxyProvideRefreshUseCaseTransformer, which calls the module again on every call, so nothing
 * is cached here. A null set from the module is stopped by Preconditions.checkNotNull with a
 * NullPointerException.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.domain.BProfileResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class BProfileListTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>> {
  /**
   * Must be non-null before get() runs, because every call reads provideRefreshUseCaseTransformer
   * from it.
   */
  public final BProfileListTransformerModule module;

  public BProfileListTransformerModule_ProvideRefreshUseCaseTransformerFactory(BProfileListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<BProfileResponse, BProfileResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<BProfileResponse, BProfileResponse>> provideInstance(BProfileListTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static BProfileListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(BProfileListTransformerModule module) {
    return new BProfileListTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  /**
   * Static route that needs no factory instance and applies the same non-null check as get().
   */
  public static Set<ObservableTransformer<BProfileResponse, BProfileResponse>> proxyProvideRefreshUseCaseTransformer(BProfileListTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
