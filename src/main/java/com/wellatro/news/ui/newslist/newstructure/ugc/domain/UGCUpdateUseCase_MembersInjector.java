/*
 * Sets the UpdateResponse<Card> transformers on a UGCUpdateUseCase through setTransformers. Only
 * the static injectSetTransformers works, and the update factory calls it immediately after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class UGCUpdateUseCase_MembersInjector implements MembersInjector<UGCUpdateUseCase> {
  @Override
  public void injectMembers(UGCUpdateUseCase instance) {
    // The generic path always throws, so callers must use the static injector instead.
    throw new UnsupportedOperationException("Must be injected through UGCUpdateUseCase_MembersInjector.injectSetTransformers(UGCUpdateUseCase instance, Set observableTransformers)");
  }

  public static void injectSetTransformers(UGCUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
