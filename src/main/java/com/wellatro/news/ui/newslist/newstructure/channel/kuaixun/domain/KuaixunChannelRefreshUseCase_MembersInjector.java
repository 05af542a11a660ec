/*
 * Runs method injection for KuaixunChannelRefreshUseCase. The injector keeps a provider of the
 * ChannelResponse transformer set. injectMembers fetches a set and passes it through
 * injectSetTransformers to the instance's setTransformers. The factory calls the static helper
 * directly after construction, so both paths end in the same setter call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelRefreshUseCase_MembersInjector implements MembersInjector<KuaixunChannelRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public KuaixunChannelRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KuaixunChannelRefreshUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new KuaixunChannelRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KuaixunChannelRefreshUseCase instance) {
    // The provider is called fresh on every injection. Injecting one instance twice sets the
    // transformers twice, and the second call wins if the setter replaces the earlier set.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(KuaixunChannelRefreshUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
