/*
 * Supplies, as a Dagger Factory, the set of stream transformers over UpdateResponse<Card> that
 * TalkFeedTransformerModule builds for updates. get(), provideInstance and the proxy method each
 * pass straight through to the module call, in that order.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  /**
   * The module is queried on each get() and no result is stored here, so every call asks
   * provideUpdateUseCaseTransformer again.
   */
  public final TalkFeedTransformerModule module;

  public TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      TalkFeedTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      TalkFeedTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      TalkFeedTransformerModule module) {
    return new TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      TalkFeedTransformerModule instance) {
    // Fails fast with a NullPointerException carrying this message if the module returns null, so
    // the set handed out is never null.
    return Preconditions.checkNotNull(
        instance.provideUpdateUseCaseTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
