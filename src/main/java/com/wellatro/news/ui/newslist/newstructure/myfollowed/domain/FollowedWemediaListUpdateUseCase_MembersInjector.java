/*
 * Puts the update-response transformer set into an update use case through setTransformers.
 * injectMembers throws UnsupportedOperationException, so any injection has to go through the
 * static injectSetTransformers helper once the object exists.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FollowedWemediaListUpdateUseCase_MembersInjector implements MembersInjector<FollowedWemediaListUpdateUseCase> {
  @Override
  public void injectMembers(FollowedWemediaListUpdateUseCase instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectSetTransformers(FollowedWemediaListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
