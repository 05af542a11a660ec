/*
 * Injects the one injectable member of NormalChannelGetListUseCase, the transformer set passed to
 * setTransformers. injectMembers pulls the set from its provider, while the static
 * injectSetTransformers is the shared step the factory calls on newly constructed instances.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelGetListUseCase_MembersInjector implements MembersInjector<NormalChannelGetListUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public NormalChannelGetListUseCase_MembersInjector(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<NormalChannelGetListUseCase> create(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new NormalChannelGetListUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(NormalChannelGetListUseCase instance) {
    // A new provider lookup happens for each instance that is injected.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Static so it can be used without an injector instance, given a set that has already been
   * resolved.
   */
  public static void injectSetTransformers(NormalChannelGetListUseCase instance, Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
