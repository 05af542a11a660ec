/*
 * Dagger Factory that builds the refresh transformer set by calling
 * provideRefreshUseCaseTransformer on the ReadingHistoryTransformerModule it holds. get() goes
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

public final class ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final ReadingHistoryTransformerModule module;

  public ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(ReadingHistoryTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(ReadingHistoryTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  /**
   * Static alternative to the constructor that keeps the given module reference for later get()
   * calls.
   */
  public static ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory create(ReadingHistoryTransformerModule module) {
    return new ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(ReadingHistoryTransformerModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
