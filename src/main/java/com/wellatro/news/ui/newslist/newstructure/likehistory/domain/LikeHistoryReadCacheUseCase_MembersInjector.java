/*
 * Supplies method injection for LikeHistoryReadCacheUseCase. injectMembers has an empty body, so
 * the transformer set is passed by the static injectSetTransformers, which the factory calls and
 * which calls setTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryReadCacheUseCase_MembersInjector implements MembersInjector<LikeHistoryReadCacheUseCase> {
  @Override
  public void injectMembers(LikeHistoryReadCacheUseCase instance) {
  }

  public static void injectSetTransformers(LikeHistoryReadCacheUseCase instance, Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
