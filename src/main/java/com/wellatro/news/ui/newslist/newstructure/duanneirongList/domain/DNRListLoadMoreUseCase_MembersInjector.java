/*
 * Performs method injection of the load-more transformer set into DNRListLoadMoreUseCase.
 * injectMembers reads the set from its provider and forwards it through the static
 * injectSetTransformers. The factory also invokes that method right after constructing the use
 * case.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRListLoadMoreUseCase_MembersInjector implements MembersInjector<DNRListLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public DNRListLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public void injectMembers(DNRListLoadMoreUseCase instance) {
    // The provider is called each time, so injecting the same instance again replaces its
    // transformers via a second setTransformers call.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(DNRListLoadMoreUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
