/*
 * Holds the setter step of building the refresh use case; the factory calls injectSetTransformers
 * just after constructing an instance.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ReadingHistoryRefreshUseCase_MembersInjector implements MembersInjector<ReadingHistoryRefreshUseCase> {
  @Override
  public void injectMembers(ReadingHistoryRefreshUseCase instance) {
    // Does nothing because @Inject constructor exists
  }

  public static void injectSetTransformers(ReadingHistoryRefreshUseCase instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> ts) {
    // Hands the set directly to setTransformers without checks, so an empty set is passed on
    // unchanged.
    instance.setTransformers(ts);
  }
}
