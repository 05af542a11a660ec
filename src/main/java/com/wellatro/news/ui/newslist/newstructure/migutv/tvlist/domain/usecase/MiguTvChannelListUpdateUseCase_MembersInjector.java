/*
 * Applies an ObservableTransformer set over UpdateResponse<Card> to a
 * MiguTvChannelListUpdateUseCase through its setTransformers method.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelListUpdateUseCase_MembersInjector
    implements MembersInjector<MiguTvChannelListUpdateUseCase> {
  /**
   * Calling this interface method leaves the transformers unset; the factory uses
   * injectSetTransformers instead.
   */
  @Override
  public void injectMembers(MiguTvChannelListUpdateUseCase instance) {
    // Do nothing
  }

  public static void injectSetTransformers(
      MiguTvChannelListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
          observableTransformers) {
    // The given set reference is passed on directly.
    instance.setTransformers(observableTransformers);
  }

}
