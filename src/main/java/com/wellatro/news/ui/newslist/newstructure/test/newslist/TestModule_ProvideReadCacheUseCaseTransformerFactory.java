/*
 * Dagger factory that calls TestModule.provideReadCacheUseCaseTransformer for each get() and
 * returns the transformer set. The provider method takes no inputs, so the factory keeps only the
 * module. A null set is rejected with a NullPointerException.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TestModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  public final TestModule module;

  public TestModule_ProvideReadCacheUseCaseTransformerFactory(TestModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(
      TestModule module) {
    return proxyProvideReadCacheUseCaseTransformer(module);
  }

  /**
   * Static entry point that creates a new factory bound to the given module.
   */
  public static TestModule_ProvideReadCacheUseCaseTransformerFactory create(TestModule module) {
    return new TestModule_ProvideReadCacheUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(
      TestModule instance) {
    // Throws a NullPointerException with this message if the module returns null instead of a set.
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
