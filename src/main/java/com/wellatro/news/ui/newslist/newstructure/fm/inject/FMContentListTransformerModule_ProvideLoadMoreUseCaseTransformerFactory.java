/*
 * Wraps FMContentListTransformerModule.provideLoadMoreUseCaseTransformer as a Factory of the
 * load-more transformer set. get forwards to the static provideInstance, which forwards to
 * proxyProvideLoadMoreUseCaseTransformer, and create only binds the module.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final FMContentListTransformerModule module;

  public FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(FMContentListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(FMContentListTransformerModule module) {
    return proxyProvideLoadMoreUseCaseTransformer(module);
  }

  public static FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      FMContentListTransformerModule module) {
    return new FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(
      FMContentListTransformerModule instance) {
    // Each call makes the module build a new set with new transformer instances. A null return
    // becomes a NullPointerException with this message instead of reaching the load-more use case.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
