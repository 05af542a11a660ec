/*
 * Supplies the set of cache-read transformers by calling
 * TestAdModule.provideReadCacheUseCaseTransformer. No providers are needed, because that method
 * takes no arguments. get, provideInstance and the proxy all end in that one module call. Since
 * nothing is cached here, each get returns a new LinkedHashSet holding a new
 * ProcessCardListTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TestAdModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  public final TestAdModule module;

  public TestAdModule_ProvideReadCacheUseCaseTransformerFactory(TestAdModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(
      TestAdModule module) {
    return proxyProvideReadCacheUseCaseTransformer(module);
  }

  public static TestAdModule_ProvideReadCacheUseCaseTransformerFactory create(
      TestAdModule module) {
    return new TestAdModule_ProvideReadCacheUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(
      TestAdModule instance) {
    // A null set from the module becomes a NullPointerException carrying this message instead of
    // being passed on.
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
