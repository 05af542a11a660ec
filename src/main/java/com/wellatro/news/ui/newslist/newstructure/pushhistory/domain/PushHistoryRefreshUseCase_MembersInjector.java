/*
 * Gives a PushHistoryRefreshUseCase its RefreshResponse transformer set via setTransformers. The
 * factory calls the static injectSetTransformers directly with the provided set.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;
import dagger.internal.SetFactory;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryRefreshUseCase_MembersInjector implements MembersInjector<PushHistoryRefreshUseCase> {
  @Override
  public void injectMembers(PushHistoryRefreshUseCase instance) {
    // On this path the instance receives only an empty set from SetFactory, with no bound
    // transformers.
    injectSetTransformers(instance, SetFactory.<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>empty().get());
  }

  public static void injectSetTransformers(PushHistoryRefreshUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
