/*
 * Gives a NormalChannelRefreshUseCase its set of Rx transformers, each mapping ChannelResponse to
 * ChannelResponse, after the object already exists. The injector holds a Provider for the set,
 * takes the set from it when injectMembers runs, and hands it to the instance's setTransformers
 * method.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelRefreshUseCase_MembersInjector implements MembersInjector<NormalChannelRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public NormalChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<NormalChannelRefreshUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new NormalChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(NormalChannelRefreshUseCase instance) {
    // The provider is asked again on every injectMembers call, so whether instances share one set
    // depends on how the provider is bound.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Static path that skips the held provider, for callers such as a factory that already have both
   * the instance and the set in hand.
   */
  public static void injectSetTransformers(
      NormalChannelRefreshUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
