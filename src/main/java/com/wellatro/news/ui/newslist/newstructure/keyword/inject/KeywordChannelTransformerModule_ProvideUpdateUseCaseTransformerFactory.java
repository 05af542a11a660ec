/*
 * Dagger Factory for the update transformer set. The update provider method takes no arguments, so
 * this factory holds only the module and calls provideUpdateUseCaseTransformer on every get().
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  /**
   * The only dependency, because the update set needs no KeywordData.
   */
  public final KeywordChannelTransformerModule module;

  public KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(KeywordChannelTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    // A new set of two new transformers is built on each call.
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      KeywordChannelTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      KeywordChannelTransformerModule module) {
    // Unlike the KeywordData factories, this one takes no Provider, since nothing has to be
    // resolved first.
    return new KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      KeywordChannelTransformerModule instance) {
    // A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
