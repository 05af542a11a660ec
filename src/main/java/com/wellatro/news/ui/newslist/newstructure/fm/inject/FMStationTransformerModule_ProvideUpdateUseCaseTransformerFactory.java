/*
 * Hands Dagger the update transformer set for UpdateResponse<Card> streams. get routes through
 * provideInstance to proxyProvideUpdateUseCaseTransformer and then to
 * FMStationTransformerModule.provideUpdateUseCaseTransformer. That three-element set is the only
 * chain in the module that includes RemoveNotBookedFMCardTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMStationTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final FMStationTransformerModule module;

  public FMStationTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      FMStationTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      FMStationTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  /**
   * Works the same as the constructor: it only wraps the given module. A null module is not
   * noticed until get reaches the proxy method and dereferences it.
   */
  public static FMStationTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      FMStationTransformerModule module) {
    return new FMStationTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      FMStationTransformerModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
