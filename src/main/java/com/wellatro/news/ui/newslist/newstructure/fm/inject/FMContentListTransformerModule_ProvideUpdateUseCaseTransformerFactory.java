/*
 * Wraps FMContentListTransformerModule.provideUpdateUseCaseTransformer as a Factory of the update
 * transformer set. get forwards to the static provideInstance, which forwards to
 * proxyProvideUpdateUseCaseTransformer, and create only binds the module.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final FMContentListTransformerModule module;

  public FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory(FMContentListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(FMContentListTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      FMContentListTransformerModule module) {
    return new FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      FMContentListTransformerModule instance) {
    // Every call makes the module build a new set of three transformers. A null return throws a
    // NullPointerException with this message instead of being handed to FMStationUpdateUseCase.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
