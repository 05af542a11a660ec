/*
 * Applies the transformer set to a NewsCollectionRefreshUseCase through its setTransformers
 * method. The factory calls the static helper just after construction; injectMembers performs no
 * work.
 */
package com.wellatro.news.ui.newsmain.newscollection.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class NewsCollectionRefreshUseCase_MembersInjector
    implements MembersInjector<NewsCollectionRefreshUseCase> {
  @Override
  public void injectMembers(NewsCollectionRefreshUseCase instance) {
    // Does nothing
  }

  public static void injectSetTransformers(
      NewsCollectionRefreshUseCase instance,
      Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>
          observableTransformers) {
    // Hands the set over unchanged and does not check it for null.
    instance.setTransformers(observableTransformers);
  }
}
