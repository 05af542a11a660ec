/*
 * Setter injection for VerticalUpdateUseCase: injectSetTransformers passes the UpdateResponse
 * transformer set to setTransformers, while injectMembers does nothing, so transformers are set
 * only through the static method.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class VerticalUpdateUseCase_MembersInjector
    implements MembersInjector<VerticalUpdateUseCase> {
  @Override
  public void injectMembers(VerticalUpdateUseCase instance) {
    // Do nothing
  }

  /**
   * Called from the factory's provideInstance right after construction.
   */
  public static void injectSetTransformers(
      VerticalUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
