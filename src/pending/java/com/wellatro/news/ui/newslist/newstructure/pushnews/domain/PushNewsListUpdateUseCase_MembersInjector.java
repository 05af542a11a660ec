package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushNewsListUpdateUseCase_MembersInjector implements MembersInjector<PushNewsListUpdateUseCase> {
  /**
   * Setter injection of the UpdateResponse<Card> transformer set. The factory calls this right
   * after the constructor has run.
   */
  public static void injectSetTransformers(PushNewsListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
