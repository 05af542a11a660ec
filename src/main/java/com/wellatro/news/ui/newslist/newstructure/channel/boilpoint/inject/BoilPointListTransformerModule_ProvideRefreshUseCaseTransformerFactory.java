/*
 * Produces the refresh transformer set for Dagger by calling provideRefreshUseCaseTransformer on
 * the held module with ChannelData read from a provider. That set is the shared base set plus
 * three tip transformers, one of them built from the channel's sourceType. Each get call reads the
 * provider and rebuilds the set through the module unless a caching wrapper sits in front.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final BoilPointListTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  /**
   * A fresh module call per get means new tip transformers each time when nothing caches the
   * result.
   */
  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // The ChannelData read here is what the source-type tip transformer is built with.
    return proxyProvideRefreshUseCaseTransformer(module, channelDataProvider.get());
  }

  public static BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
      proxyProvideRefreshUseCaseTransformer(
          BoilPointListTransformerModule instance, ChannelData data) {
    // Fails with a NullPointerException and this message if the module returns null, since the
    // binding is non-nullable.
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCaseTransformer(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
