/*
 * Builds the set of transformers applied to UpdateResponse<Card> streams for the push news list by
 * asking PushNewsListTransformerModule for them with a RefreshData taken from the injected
 * provider. It follows the same path as the refresh-transformer factory. get() goes to
 * provideInstance, which resolves the provider and calls the proxy, and the proxy calls the module
 * and refuses a null set. create() pairs the module with the provider.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class PushNewsListTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final PushNewsListTransformerModule module;

  public final Provider<RefreshData> refreshDataProvider;

  public PushNewsListTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    this.module = module;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module, refreshDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    // Each get() call resolves the provider again; the module method runs anew every time and
    // receives whatever RefreshData the provider yields.
    return proxyProvideUpdateUseCaseTransformer(module, refreshDataProvider.get());
  }

  public static PushNewsListTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      PushNewsListTransformerModule module, Provider<RefreshData> refreshDataProvider) {
    return new PushNewsListTransformerModule_ProvideUpdateUseCaseTransformerFactory(module, refreshDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      PushNewsListTransformerModule instance, RefreshData refreshData) {
    // A null set from the module raises a NullPointerException here; an empty set is returned as
    // is.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(refreshData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
