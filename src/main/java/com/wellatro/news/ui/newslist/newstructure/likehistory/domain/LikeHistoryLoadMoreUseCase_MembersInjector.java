/*
 * Performs method injection for LikeHistoryLoadMoreUseCase. injectMembers itself does nothing, and
 * the static injectSetTransformers, which the factory calls, hands the transformer set to
 * setTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryLoadMoreUseCase_MembersInjector implements MembersInjector<LikeHistoryLoadMoreUseCase> {
  @Override
  public void injectMembers(LikeHistoryLoadMoreUseCase instance) {
  }

  public static void injectSetTransformers(LikeHistoryLoadMoreUseCase instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
