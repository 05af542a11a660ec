/*
 * Wraps FMContentListTransformerModule.provideRefreshUseCaseTransformer as a Factory of the
 * five-step refresh transformer set. get forwards to the static provideInstance, which forwards to
 * proxyProvideRefreshUseCaseTransformer. Static callers can therefore skip the factory object, and
 * create only binds the module.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final FMContentListTransformerModule module;

  public FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory(FMContentListTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(FMContentListTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      FMContentListTransformerModule module) {
    return new FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
      FMContentListTransformerModule instance) {
    // Every call asks the module for a new LinkedHashSet in its fixed order. A null return throws
    // a NullPointerException with this message rather than reaching the refresh use case.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
