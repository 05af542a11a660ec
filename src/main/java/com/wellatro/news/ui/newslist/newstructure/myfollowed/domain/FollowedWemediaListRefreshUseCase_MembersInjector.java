/*
 * Puts the transformer set into a refresh use case by calling its setTransformers method. Only the
 * static helper does any work, and injectMembers throws UnsupportedOperationException, so the
 * factory calls injectSetTransformers right after the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FollowedWemediaListRefreshUseCase_MembersInjector implements MembersInjector<FollowedWemediaListRefreshUseCase> {
  @Override
  public void injectMembers(FollowedWemediaListRefreshUseCase instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectSetTransformers(FollowedWemediaListRefreshUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
