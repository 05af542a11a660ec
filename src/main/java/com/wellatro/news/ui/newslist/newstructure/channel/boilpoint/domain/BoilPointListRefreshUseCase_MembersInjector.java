/*
 * Performs the setter-injection step for BoilPointListRefreshUseCase, handing it the
 * ChannelResponse transformer set. injectMembers resolves the set from the stored provider on each
 * call. The static injectSetTransformers accepts a set that is already resolved and is what the
 * factory calls right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListRefreshUseCase_MembersInjector
    implements MembersInjector<BoilPointListRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public BoilPointListRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<BoilPointListRefreshUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new BoilPointListRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  /**
   * Every call resolves the provider again, so injecting one instance twice calls setTransformers
   * twice.
   */
  @Override
  public void injectMembers(BoilPointListRefreshUseCase instance) {
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      BoilPointListRefreshUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
