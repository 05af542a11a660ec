/*
 * Performs the method-injection step for BoilPointListLoadMoreUseCase, giving it the
 * ChannelResponse transformer set through setTransformers. injectMembers resolves the set from the
 * stored provider, while the static injectSetTransformers takes a set that is already resolved.
 * The factory calls the static form right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListLoadMoreUseCase_MembersInjector
    implements MembersInjector<BoilPointListLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public BoilPointListLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<BoilPointListLoadMoreUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new BoilPointListLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  /**
   * The provider is resolved on every call, so injecting one instance twice calls setTransformers
   * twice.
   */
  @Override
  public void injectMembers(BoilPointListLoadMoreUseCase instance) {
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      BoilPointListLoadMoreUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
