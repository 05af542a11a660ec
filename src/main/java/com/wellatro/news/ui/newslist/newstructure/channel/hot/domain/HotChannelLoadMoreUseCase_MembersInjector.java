/*
 * Passes a set of ChannelResponse transformers into an existing HotChannelLoadMoreUseCase through
 * its setTransformers method. injectMembers resolves the set from the stored provider on each
 * call. The static injectSetTransformers takes a set that is already resolved, and the factory
 * calls it right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelLoadMoreUseCase_MembersInjector implements MembersInjector<HotChannelLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public HotChannelLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  /**
   * Static counterpart of the constructor; it stores the provider and resolves nothing.
   */
  public static MembersInjector<HotChannelLoadMoreUseCase> create(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new HotChannelLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(HotChannelLoadMoreUseCase instance) {
    // The provider is asked again on every injection, so each instance receives whatever the
    // provider returns at that moment.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      HotChannelLoadMoreUseCase instance, Set<ObservableTransformer<ChannelResponse, ChannelResponse>> setTransformers) {
    instance.setTransformers(setTransformers);
  }
}
