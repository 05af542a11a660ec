/*
 * Delivers the transformer set to a NewsCollectionLoadMoreUseCase by calling its setTransformers
 * method. The factory calls the static helper right after constructing the use case; injectMembers
 * leaves the instance unchanged.
 */
package com.wellatro.news.ui.newsmain.newscollection.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class NewsCollectionLoadMoreUseCase_MembersInjector
    implements MembersInjector<NewsCollectionLoadMoreUseCase> {
  @Override
  public void injectMembers(NewsCollectionLoadMoreUseCase instance) {
    // Does nothing
  }

  public static void injectSetTransformers(
      NewsCollectionLoadMoreUseCase instance,
      Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>
          observableTransformers) {
    // The set is passed through as received, with no null check at this level.
    instance.setTransformers(observableTransformers);
  }
}
