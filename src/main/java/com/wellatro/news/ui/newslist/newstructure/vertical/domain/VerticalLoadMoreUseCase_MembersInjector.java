/*
 * Setter injection for VerticalLoadMoreUseCase: injectSetTransformers passes the set to
 * setTransformers, while injectMembers does nothing, so transformers are set only through the
 * static method.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class VerticalLoadMoreUseCase_MembersInjector
    implements MembersInjector<VerticalLoadMoreUseCase> {
  @Override
  public void injectMembers(VerticalLoadMoreUseCase instance) {
    // Do nothing
  }

  /**
   * Called from the factory's provideInstance right after construction.
   */
  public static void injectSetTransformers(
      VerticalLoadMoreUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
          observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
