/*
 * Dagger factory for the load-more transformer set, which the module returns straight from its
 * shared ChannelTransformerModule. Each get() reads ChannelData from the provider and hands it to
 * provideLoadMoreUseCaseTransformer through the proxy method. That method rejects a null set with
 * a NullPointerException. The factory keeps nothing between calls.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  /**
   * The module whose provideLoadMoreUseCaseTransformer runs; its own ChannelTransformerModule
   * supplies the set.
   */
  private final KuaixunChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      KuaixunChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(KuaixunChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideLoadMoreUseCaseTransformer(module, channelDataProvider.get());
  }

  public static KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      KuaixunChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, channelDataProvider);
  }

  /**
   * Can be called without a factory when the caller already holds ChannelData.
   */
  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideLoadMoreUseCaseTransformer(KuaixunChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
