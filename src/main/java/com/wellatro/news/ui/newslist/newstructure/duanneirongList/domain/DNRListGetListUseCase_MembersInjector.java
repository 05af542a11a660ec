/*
 * Performs method injection of the ChannelResponse transformer set into DNRListGetListUseCase.
 * injectMembers pulls the set from the stored provider and forwards it through the static
 * injectSetTransformers. The factory also calls that static method right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRListGetListUseCase_MembersInjector implements MembersInjector<DNRListGetListUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public DNRListGetListUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public void injectMembers(DNRListGetListUseCase instance) {
    // The provider is queried per call, so repeated injection re-runs setTransformers with the set
    // returned at that time.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(DNRListGetListUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
