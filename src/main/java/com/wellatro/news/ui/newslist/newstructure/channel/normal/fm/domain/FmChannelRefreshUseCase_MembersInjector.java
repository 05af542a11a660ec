/*
 * Assigns a set of ObservableTransformer over ChannelResponse to an already built
 * FmChannelRefreshUseCase by calling its setTransformers method. injectMembers gets the set from
 * the stored provider whenever it runs and hands it to the static injectSetTransformers.
 * FmChannelRefreshUseCase_Factory uses the same helper right after construction, so both routes
 * behave alike.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelRefreshUseCase_MembersInjector implements MembersInjector<FmChannelRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public FmChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FmChannelRefreshUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new FmChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FmChannelRefreshUseCase instance) {
    // The set is fetched per call, not held, so injecting two instances asks the provider twice.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FmChannelRefreshUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    // A null instance causes a NullPointerException here before any set is assigned.
    instance.setTransformers(observableTransformers);
  }
}
