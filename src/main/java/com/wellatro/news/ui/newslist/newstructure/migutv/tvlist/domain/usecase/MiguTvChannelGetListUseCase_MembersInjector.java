/*
 * Applies an ObservableTransformer set to a MiguTvChannelGetListUseCase through its
 * setTransformers method.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelGetListUseCase_MembersInjector
    implements MembersInjector<MiguTvChannelGetListUseCase> {
  /**
   * Injecting through this interface method leaves the transformers unset; the factory calls
   * injectSetTransformers directly instead.
   */
  @Override
  public void injectMembers(MiguTvChannelGetListUseCase instance) {
    // Do nothing
  }

  public static void injectSetTransformers(
      MiguTvChannelGetListUseCase instance,
      Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>
          observableTransformers) {
    // The same set reference is passed straight to the instance.
    instance.setTransformers(observableTransformers);
  }
}
