/*
 * Injects the transformer set into NormalChannelLoadMoreUseCase by calling its setTransformers
 * method. injectMembers resolves the set from the provider, and the static injectSetTransformers
 * is reused by the factory right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelLoadMoreUseCase_MembersInjector implements MembersInjector<NormalChannelLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public NormalChannelLoadMoreUseCase_MembersInjector(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<NormalChannelLoadMoreUseCase> create(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new NormalChannelLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(NormalChannelLoadMoreUseCase instance) {
    // The provider is queried on every injectMembers call rather than once when the injector is
    // built.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Takes an already resolved set, so the factory can call it directly after constructing the
   * instance.
   */
  public static void injectSetTransformers(NormalChannelLoadMoreUseCase instance, Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
