/*
 * Factory for the load-more transformer set. get() goes through provideInstance and then the proxy
 * method, which calls the module's provider method each time. The factory stores no result, so
 * every call builds a new set. Any keeping of one instance per scope must therefore happen in the
 * component that holds this factory. A null return from the module fails at once instead of being
 * handed on.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class InsightCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> {
  /**
   * The module instance whose provider method is called on every get().
   */
  public final InsightCollectionListTransformerModule module;

  public InsightCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(InsightCollectionListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> provideInstance(
      InsightCollectionListTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static InsightCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      InsightCollectionListTransformerModule module) {
    return new InsightCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> proxyProvideLoadMoreUseCaseTransformer(
      InsightCollectionListTransformerModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
