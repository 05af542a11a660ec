/*
 * Supplies, as a Dagger Factory, the set of TalkFeedResponse-to-TalkFeedResponse stream
 * transformers that TalkFeedTransformerModule builds for refresh. get() goes through
 * provideInstance to the proxy method, which calls the module and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> {
  /**
   * The module whose provideRefreshUseCaseTransformer method supplies the set. Nothing here caches
   * the result, so each get() calls that method again.
   */
  public final TalkFeedTransformerModule module;

  public TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory(
      TalkFeedTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> provideInstance(
      TalkFeedTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      TalkFeedTransformerModule module) {
    return new TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>> proxyProvideRefreshUseCaseTransformer(
      TalkFeedTransformerModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to whoever asked for the set.
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCaseTransformer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
