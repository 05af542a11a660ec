/*
 * Performs member injection for KuaiShouGetListUseCase, whose only injected member is the
 * setTransformers method, fed from a provider of the transformer set. The static
 * injectSetTransformers lets the factory apply the same step to an instance it has just
 * constructed.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaiShouGetListUseCase_MembersInjector implements MembersInjector<KuaiShouGetListUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public KuaiShouGetListUseCase_MembersInjector(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KuaiShouGetListUseCase> create(Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new KuaiShouGetListUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KuaiShouGetListUseCase instance) {
    // Fetches the set from the provider on each call and then hands it to the setter.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Static so the factory can call it with a set it has already resolved, without an injector
   * instance.
   */
  public static void injectSetTransformers(KuaiShouGetListUseCase instance, Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
