/*
 * Puts a transformer set into a PushHistoryLoadMoreUseCase by calling its setTransformers method.
 * The factory uses the static injectSetTransformers directly with the provided set.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;
import dagger.internal.SetFactory;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryLoadMoreUseCase_MembersInjector implements MembersInjector<PushHistoryLoadMoreUseCase> {
  @Override
  public void injectMembers(PushHistoryLoadMoreUseCase instance) {
    // Called on its own, this path injects an empty set from SetFactory rather than any bound
    // transformers.
    injectSetTransformers(instance, SetFactory.<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>empty().get());
  }

  public static void injectSetTransformers(PushHistoryLoadMoreUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
