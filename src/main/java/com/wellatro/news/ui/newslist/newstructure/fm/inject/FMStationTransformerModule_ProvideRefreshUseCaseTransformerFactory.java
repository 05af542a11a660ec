/*
 * Hands Dagger the refresh transformer set. get calls provideInstance, which calls
 * proxyProvideRefreshUseCaseTransformer, which calls
 * FMStationTransformerModule.provideRefreshUseCaseTransformer on the stored module. create builds
 * the factory from a module, and the static methods work without an instance.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMStationTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  /**
   * Stored at construction and read on each get, so every call goes to the same module instance.
   */
  public final FMStationTransformerModule module;

  public FMStationTransformerModule_ProvideRefreshUseCaseTransformerFactory(
      FMStationTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
      FMStationTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static FMStationTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      FMStationTransformerModule module) {
    return new FMStationTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
      FMStationTransformerModule instance) {
    // A null result throws a NullPointerException with this message instead of being injected. The
    // module method shown always returns a new four-element set.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
