/*
 * Holds the setter step of building the load-more use case; the factory calls
 * injectSetTransformers right after constructing an instance.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ReadingHistoryLoadMoreUseCase_MembersInjector implements MembersInjector<ReadingHistoryLoadMoreUseCase> {
  @Override
  public void injectMembers(ReadingHistoryLoadMoreUseCase instance) {
    // Does nothing because @Inject constructor exists
  }

  public static void injectSetTransformers(ReadingHistoryLoadMoreUseCase instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> ts) {
    // Passes the set straight to setTransformers with no checks, so an empty set goes through as
    // is.
    instance.setTransformers(ts);
  }
}
