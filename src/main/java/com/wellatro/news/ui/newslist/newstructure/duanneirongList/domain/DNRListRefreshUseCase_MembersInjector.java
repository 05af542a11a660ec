/*
 * Performs method injection of the refresh transformer set into DNRListRefreshUseCase.
 * injectMembers takes the set from its provider and passes it to the static injectSetTransformers.
 * The factory calls that same method right after constructing the use case.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRListRefreshUseCase_MembersInjector implements MembersInjector<DNRListRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public DNRListRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public void injectMembers(DNRListRefreshUseCase instance) {
    // The provider is consulted on every call, so repeat injection calls setTransformers again
    // with the provider's current set.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(DNRListRefreshUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
