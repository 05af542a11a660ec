/*
 * Produces the load-more transformer set for Dagger by calling provideLoadMoreUseCaseTransformer
 * on the held module with ChannelData read from a provider. The module returns the shared base set
 * unchanged, and every get call repeats both the provider read and the module call unless a
 * caching wrapper stands in front.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final BoilPointListTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  /**
   * No caching here: two get calls give two calls into the module.
   */
  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // The provider is read only when a set is requested, not when the factory is built.
    return proxyProvideLoadMoreUseCaseTransformer(module, channelDataProvider.get());
  }

  public static BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
      proxyProvideLoadMoreUseCaseTransformer(
          BoilPointListTransformerModule instance, ChannelData data) {
    // Throws a NullPointerException with this message if the module ever returns null, since the
    // binding promises a non-null set.
    return Preconditions.checkNotNull(
        instance.provideLoadMoreUseCaseTransformer(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
