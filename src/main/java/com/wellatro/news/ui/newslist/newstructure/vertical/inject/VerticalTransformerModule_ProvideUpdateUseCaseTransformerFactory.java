/*
 * Supplies the set of RxJava transformers that is applied to card update responses, taken from
 * VerticalTransformerModule. Unlike the refresh factory it needs no VerticalData, so get() just
 * asks the module again on each call, with no caching.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final VerticalTransformerModule module;

  public VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      VerticalTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      VerticalTransformerModule module) {
    // The static path builds the set straight from a module, without a factory instance.
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      VerticalTransformerModule module) {
    return new VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      VerticalTransformerModule instance) {
    // A null set from the module fails here with a NullPointerException carrying this message;
    // return an empty set to apply no transformers.
    return Preconditions.checkNotNull(
        instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
