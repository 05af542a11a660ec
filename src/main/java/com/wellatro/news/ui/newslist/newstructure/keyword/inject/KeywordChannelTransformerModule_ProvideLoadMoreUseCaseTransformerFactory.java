/*
 * Dagger Factory for the load-more transformer set. get() resolves KeywordData from its provider
 * and passes it to KeywordChannelTransformerModule.provideLoadMoreUseCaseTransformer, which must
 * not return null.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> {
  /**
   * The module instance whose provider method is called on every get().
   */
  public final KeywordChannelTransformerModule module;

  /**
   * Queried once per get(), so each resolution may see a different KeywordData.
   */
  public final Provider<KeywordData> keywordDataProvider;

  public KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(KeywordChannelTransformerModule module, Provider<KeywordData> keywordDataProvider) {
    this.module = module;
    this.keywordDataProvider = keywordDataProvider;
  }

  @Override
  public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> get() {
    // Every call builds a new set, so this factory by itself caches nothing.
    return provideInstance(module, keywordDataProvider);
  }

  public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideInstance(KeywordChannelTransformerModule module, Provider<KeywordData> keywordDataProvider) {
    // KeywordData is resolved here, before the module is invoked.
    return proxyProvideLoadMoreUseCaseTransformer(module, keywordDataProvider.get());
  }

  /**
   * Static entry point that wires the module and the provider together without calling either one
   * yet.
   */
  public static KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(KeywordChannelTransformerModule module, Provider<KeywordData> keywordDataProvider) {
    return new KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, keywordDataProvider);
  }

  public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> proxyProvideLoadMoreUseCaseTransformer(KeywordChannelTransformerModule instance, KeywordData keywordData) {
    // A null return from the module throws NullPointerException with this message instead of
    // passing null into the graph.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(keywordData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
