/*
 * Supplies the read-cache transformer set from TestOppoModule. Each get calls
 * provideReadCacheUseCaseTransformer again, which builds a new LinkedHashSet holding a new
 * ProcessCardListTransformer. A null result is rejected by checkNotNull with the given message.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TestOppoModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  public final TestOppoModule module;

  public TestOppoModule_ProvideReadCacheUseCaseTransformerFactory(TestOppoModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(
      TestOppoModule module) {
    return proxyProvideReadCacheUseCaseTransformer(module);
  }

  public static TestOppoModule_ProvideReadCacheUseCaseTransformerFactory create(
      TestOppoModule module) {
    return new TestOppoModule_ProvideReadCacheUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(
      TestOppoModule instance) {
    // The module method always returns a non-null set, so this check only guards against later
    // changes to that method.
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
