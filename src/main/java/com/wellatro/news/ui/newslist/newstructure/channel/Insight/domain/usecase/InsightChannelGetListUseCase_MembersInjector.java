/*
 * Injects the get-list transformer set into an existing InsightChannelGetListUseCase by calling
 * its setTransformers method. injectMembers pulls the set from the held provider, while the static
 * injectSetTransformers takes a set directly and is the path the factory uses right after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelGetListUseCase_MembersInjector
    implements MembersInjector<InsightChannelGetListUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public InsightChannelGetListUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<InsightChannelGetListUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new InsightChannelGetListUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(InsightChannelGetListUseCase instance) {
    // The provider is queried on every call, so two injected instances may each get their own set
    // if the binding is unscoped.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      InsightChannelGetListUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    // Goes through the overridden method, which forwards to the base class.
    instance.setTransformers(observableTransformers);
  }
}
