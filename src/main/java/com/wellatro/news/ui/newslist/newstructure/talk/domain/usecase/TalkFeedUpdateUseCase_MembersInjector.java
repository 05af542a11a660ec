/*
 * Hands the UpdateResponse<Card> transformer set to a TalkFeedUpdateUseCase by calling
 * setTransformers. injectMembers leaves the instance untouched, so the static
 * injectSetTransformers used by TalkFeedUpdateUseCase_Factory is the only path here that sets it.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TalkFeedUpdateUseCase_MembersInjector implements MembersInjector<TalkFeedUpdateUseCase> {
  @Override
  public void injectMembers(TalkFeedUpdateUseCase instance) {
  }

  public static void injectSetTransformers(TalkFeedUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
