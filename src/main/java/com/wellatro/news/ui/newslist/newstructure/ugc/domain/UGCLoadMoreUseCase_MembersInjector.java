/*
 * Installs the transformer set on a UGCLoadMoreUseCase by calling its setTransformers method. The
 * static injectSetTransformers is the only working path, and the factory calls it right after the
 * constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class UGCLoadMoreUseCase_MembersInjector implements MembersInjector<UGCLoadMoreUseCase> {
  @Override
  public void injectMembers(UGCLoadMoreUseCase instance) {
    // This path always throws, so any caller asking for generic members injection must be routed
    // to the static method.
    throw new UnsupportedOperationException("Must be injected through UGCLoadMoreUseCase_MembersInjector.injectSetTransformers(UGCLoadMoreUseCase instance, Set observableTransformers)");
  }

  public static void injectSetTransformers(UGCLoadMoreUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
