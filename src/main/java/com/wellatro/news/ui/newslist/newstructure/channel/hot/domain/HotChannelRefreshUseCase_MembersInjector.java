/*
 * Hands a set of ChannelResponse transformers to an existing HotChannelRefreshUseCase through
 * setTransformers. injectMembers pulls the set from the stored provider on every call. The static
 * injectSetTransformers takes a set that is already resolved, and the refresh factory calls it
 * immediately after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelRefreshUseCase_MembersInjector implements MembersInjector<HotChannelRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public HotChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<HotChannelRefreshUseCase> create(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new HotChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(HotChannelRefreshUseCase instance) {
    // The set is resolved per injection, so each instance gets the provider's result at that time.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      HotChannelRefreshUseCase instance, Set<ObservableTransformer<ChannelResponse, ChannelResponse>> setTransformers) {
    instance.setTransformers(setTransformers);
  }
}
