/*
 * Hands Dagger the load-more transformer set by calling
 * FMStationTransformerModule.provideLoadMoreUseCaseTransformer through get, provideInstance and
 * proxyProvideLoadMoreUseCaseTransformer. The static create and proxy methods let a caller build
 * the factory or obtain the set without holding an instance. Each get reaches the module method
 * again, so any reuse of the set depends on the scope applied around this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMStationTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final FMStationTransformerModule module;

  public FMStationTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      FMStationTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
      FMStationTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static FMStationTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      FMStationTransformerModule module) {
    return new FMStationTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(
      FMStationTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
