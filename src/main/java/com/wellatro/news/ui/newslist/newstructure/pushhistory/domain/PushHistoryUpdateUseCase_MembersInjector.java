/*
 * Supplies a PushHistoryUpdateUseCase with its UpdateResponse transformer set via setTransformers.
 * The factory calls the static injectSetTransformers with the set from its provider.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;
import dagger.internal.SetFactory;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryUpdateUseCase_MembersInjector implements MembersInjector<PushHistoryUpdateUseCase> {
  @Override
  public void injectMembers(PushHistoryUpdateUseCase instance) {
    // Used alone, this injects an empty set from SetFactory, never any bound transformers.
    injectSetTransformers(instance, SetFactory.<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>empty().get());
  }

  public static void injectSetTransformers(PushHistoryUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
