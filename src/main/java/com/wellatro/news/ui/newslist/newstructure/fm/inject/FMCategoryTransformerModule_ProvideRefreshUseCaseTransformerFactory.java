/*
 * Wraps FMCategoryTransformerModule.provideRefreshUseCaseTransformer as a Factory of the refresh
 * transformer set. get forwards to the static provideInstance, which forwards to
 * proxyProvideRefreshUseCaseTransformer. Callers without a factory object can therefore still
 * obtain the set, and create only binds the module.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final FMCategoryTransformerModule module;

  public FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(FMCategoryTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(FMCategoryTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      FMCategoryTransformerModule module) {
    return new FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
      FMCategoryTransformerModule instance) {
    // Each call makes the module build a new LinkedHashSet holding new transformer instances. A
    // null return would throw a NullPointerException with this message instead of handing null to
    // the use case.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
