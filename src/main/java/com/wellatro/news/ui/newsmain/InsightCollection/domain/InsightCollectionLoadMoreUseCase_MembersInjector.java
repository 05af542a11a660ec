/*
 * Applies the load-more use case's setter-injected transformer set. The factory calls
 * injectSetTransformers directly, while injectMembers leaves the instance unchanged.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.domain;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class InsightCollectionLoadMoreUseCase_MembersInjector implements MembersInjector<InsightCollectionLoadMoreUseCase> {
  @Override
  public void injectMembers(InsightCollectionLoadMoreUseCase instance) {
    // Transformers are injected through injectSetTransformers.
  }

  public static void injectSetTransformers(InsightCollectionLoadMoreUseCase instance,
      Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> observableTransformers) {
    // Hands the set straight to the overridden setter, which forwards it to the base use case.
    instance.setTransformers(observableTransformers);
  }
}
