/*
 * Performs the method-injection step for KuaixunChannelLoadMoreUseCase. It holds a provider of the
 * load-more transformer set, and on injectMembers it fetches the set and passes it to
 * setTransformers. The static injectSetTransformers is the same step given a ready set; the
 * factory calls it directly right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelLoadMoreUseCase_MembersInjector implements MembersInjector<KuaixunChannelLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public KuaixunChannelLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KuaixunChannelLoadMoreUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new KuaixunChannelLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KuaixunChannelLoadMoreUseCase instance) {
    // The provider is asked again on each call. Injecting the same instance twice therefore calls
    // setTransformers twice, with whatever set the provider returns the second time.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(KuaixunChannelLoadMoreUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
