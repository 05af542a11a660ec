/*
 * Sets the transformer set on a DNRListUpdateUseCase through its setTransformers method.
 * injectMembers does nothing, so transformers arrive through the static injectSetTransformers,
 * which the factory calls right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class DNRListUpdateUseCase_MembersInjector
    implements MembersInjector<DNRListUpdateUseCase> {
  @Override
  public void injectMembers(DNRListUpdateUseCase instance) {
    // This is a no-op static injector.
  }

  /**
   * The set is passed straight to the use case's setter without changes.
   */
  public static void injectSetTransformers(
      DNRListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
          observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
