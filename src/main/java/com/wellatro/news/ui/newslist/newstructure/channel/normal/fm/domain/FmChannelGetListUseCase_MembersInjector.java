/*
 * Fills in the transformer set of an FmChannelGetListUseCase that already exists by calling its
 * setTransformers method. injectMembers pulls the set from the stored provider at call time and
 * passes it to the static injectSetTransformers. The factory calls that static helper directly
 * right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelGetListUseCase_MembersInjector implements MembersInjector<FmChannelGetListUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public FmChannelGetListUseCase_MembersInjector(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FmChannelGetListUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new FmChannelGetListUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FmChannelGetListUseCase instance) {
    // The provider is asked on every call, so each instance gets whatever set the provider returns
    // at that moment.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FmChannelGetListUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    // A null instance makes this line throw NullPointerException before any set is assigned.
    instance.setTransformers(observableTransformers);
  }
}
