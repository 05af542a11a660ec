/*
 * Dagger factory for TalkFeedTransformerModule's load-more transformer set. It holds the module
 * instance, and each get() goes through provideInstance to proxyProvideLoadMoreUseCaseTransformer.
 * That method calls provideLoadMoreUseCaseTransformer, so each call yields a new LinkedHashSet of
 * two transformers unless the component caches it.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> {
  public final TalkFeedTransformerModule module;

  public TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      TalkFeedTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> provideInstance(
      TalkFeedTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      TalkFeedTransformerModule module) {
    return new TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> proxyProvideLoadMoreUseCaseTransformer(
      TalkFeedTransformerModule instance) {
    // The set binding is not nullable, so a null from the module throws here with the quoted
    // message rather than failing later in the load-more use case.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
