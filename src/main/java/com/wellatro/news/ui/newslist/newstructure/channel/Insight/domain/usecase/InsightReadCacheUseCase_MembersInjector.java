/*
 * Injects the qualified set of read-cache transformers into an already constructed
 * InsightReadCacheUseCase. injectMembers resolves the set from its provider on every call, and the
 * static injectSetTransformers is the step InsightReadCacheUseCase_Factory runs after the
 * constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightReadCacheUseCase_MembersInjector implements MembersInjector<InsightReadCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public InsightReadCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<InsightReadCacheUseCase> create(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new InsightReadCacheUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(InsightReadCacheUseCase instance) {
    // Reads the set from the provider once per injected instance.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(InsightReadCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    // Dispatches to the override in InsightReadCacheUseCase, which forwards to
    // NormalReadCacheUseCase.setTransformers.
    instance.setTransformers(observableTransformers);
  }
}
