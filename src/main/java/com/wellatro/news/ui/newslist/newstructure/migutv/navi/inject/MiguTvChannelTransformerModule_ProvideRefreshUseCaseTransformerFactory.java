/*
 * Supplies the set of refresh-stream transformers for the Migu channel through Dagger's Factory
 * interface. The get method passes through provideInstance to the static proxy, which calls the
 * module's provideRefreshUseCaseTransformer and checks that the result is not null. Each call asks
 * the module again, and the module builds a new set every time.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> {
  /**
   * The module is held for the factory's lifetime, and every get call reads the set from it.
   */
  public final MiguTvChannelTransformerModule module;

  public MiguTvChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(MiguTvChannelTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> provideInstance(MiguTvChannelTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  /**
   * Each call builds a new factory around the given module rather than sharing one.
   */
  public static MiguTvChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      MiguTvChannelTransformerModule module) {
    return new MiguTvChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> proxyProvideRefreshUseCaseTransformer(
      MiguTvChannelTransformerModule instance) {
    // The module method shown always returns a set holding one element, so this null check does
    // not fire for it. A null result would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
