/*
 * Dagger Factory that builds the load-more transformer set by calling
 * provideLoadMoreUseCaseTransformer on the ReadingHistoryTransformerModule it holds. get() goes
 * through provideInstance to the static proxy. The proxy calls the module method again on each
 * call and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final ReadingHistoryTransformerModule module;

  public ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(ReadingHistoryTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(ReadingHistoryTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  /**
   * Static alternative to the constructor that keeps the given module reference for later get()
   * calls.
   */
  public static ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(ReadingHistoryTransformerModule module) {
    return new ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(ReadingHistoryTransformerModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
