/*
 * Supplies the set of RxJava transformers that is applied to card refresh responses, taken from
 * VerticalTransformerModule. Each get() first pulls a VerticalData from its provider and then asks
 * the module for the set. Nothing is cached here, so every call reaches the module again with the
 * page data current at that moment.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final VerticalTransformerModule module;

  public final Provider<VerticalData> dataProvider;

  public VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory(
      VerticalTransformerModule module, Provider<VerticalData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
      VerticalTransformerModule module, Provider<VerticalData> dataProvider) {
    // The provider is resolved at call time rather than at construction, so the module always
    // receives whatever VerticalData the provider yields now.
    return proxyProvideRefreshUseCaseTransformer(module, dataProvider.get());
  }

  public static VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      VerticalTransformerModule module, Provider<VerticalData> dataProvider) {
    return new VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
      VerticalTransformerModule instance, VerticalData data) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the module must return an empty set, not null, to apply no transformers.
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
