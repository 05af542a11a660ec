/*
 * Applies a set of ObservableTransformer values to a MiguTvChannelListRefreshUseCase by calling
 * its setTransformers method.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelListRefreshUseCase_MembersInjector
    implements MembersInjector<MiguTvChannelListRefreshUseCase> {
  /**
   * Members injection through this interface sets nothing, so transformers arrive only via
   * injectSetTransformers, which the factory calls explicitly.
   */
  @Override
  public void injectMembers(MiguTvChannelListRefreshUseCase instance) {
    // Do nothing
  }

  public static void injectSetTransformers(
      MiguTvChannelListRefreshUseCase instance,
      Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>
          observableTransformers) {
    // The set reference is forwarded as given.
    instance.setTransformers(observableTransformers);
  }
}
