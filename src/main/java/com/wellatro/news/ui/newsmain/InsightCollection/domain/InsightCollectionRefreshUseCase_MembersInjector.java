/*
 * Applies the refresh use case's setter-injected transformer set. The factory calls
 * injectSetTransformers directly, while injectMembers leaves the instance unchanged.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.domain;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class InsightCollectionRefreshUseCase_MembersInjector implements MembersInjector<InsightCollectionRefreshUseCase> {
  @Override
  public void injectMembers(InsightCollectionRefreshUseCase instance) {
    // Transformers are injected through injectSetTransformers.
  }

  public static void injectSetTransformers(InsightCollectionRefreshUseCase instance,
      Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> observableTransformers) {
    // Passes the set to the overridden setter, which forwards it unchanged to the base use case.
    instance.setTransformers(observableTransformers);
  }
}
