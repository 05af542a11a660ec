/*
 * Dagger Factory for the refresh transformer set. get() takes KeywordData from its provider and
 * calls KeywordChannelTransformerModule.provideRefreshUseCaseTransformer, whose tip transformers
 * depend on that data's sourceType.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> {
  /**
   * The module whose refresh provider method runs on each get().
   */
  public final KeywordChannelTransformerModule module;

  /**
   * Resolved on every get(), so the sourceType used to choose the tip transformers is read at that
   * moment.
   */
  public final Provider<KeywordData> keywordDataProvider;

  public KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(KeywordChannelTransformerModule module, Provider<KeywordData> keywordDataProvider) {
    this.module = module;
    this.keywordDataProvider = keywordDataProvider;
  }

  @Override
  public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> get() {
    // No caching happens here, so each call returns a new set with new transformer instances.
    return provideInstance(module, keywordDataProvider);
  }

  public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideInstance(KeywordChannelTransformerModule module, Provider<KeywordData> keywordDataProvider) {
    // Gets KeywordData before building the set, so the provider runs even if the module later
    // fails.
    return proxyProvideRefreshUseCaseTransformer(module, keywordDataProvider.get());
  }

  /**
   * Only stores its arguments; no provider is queried until get().
   */
  public static KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory create(KeywordChannelTransformerModule module, Provider<KeywordData> keywordDataProvider) {
    return new KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(module, keywordDataProvider);
  }

  public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> proxyProvideRefreshUseCaseTransformer(KeywordChannelTransformerModule instance, KeywordData keywordData) {
    // If the module returns null, this throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(keywordData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
