/*
 * Injects the refresh transformer set into an existing InsightChannelRefreshUseCase by calling its
 * setTransformers method. injectMembers pulls the set from the held provider, while the static
 * injectSetTransformers takes a set directly and is the route the factory uses right after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelRefreshUseCase_MembersInjector
    implements MembersInjector<InsightChannelRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public InsightChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<InsightChannelRefreshUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new InsightChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(InsightChannelRefreshUseCase instance) {
    // The provider is queried on every call, so two injected instances may each get their own set
    // if the binding is unscoped.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      InsightChannelRefreshUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    // Goes through the overridden method, which forwards to the base class.
    instance.setTransformers(observableTransformers);
  }
}
