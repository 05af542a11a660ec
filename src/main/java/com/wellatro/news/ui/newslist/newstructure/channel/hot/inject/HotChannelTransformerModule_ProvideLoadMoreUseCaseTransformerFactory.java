package com.wellatro.news.ui.newslist.newstructure.channel.hot.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls HotChannelTransformerModule.provideLoadMoreUseCaseTransformer.
 */
public final class HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final HotChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(HotChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(HotChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideLoadMoreUseCaseTransformer(module, channelDataProvider.get());
  }

  public static HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(HotChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideLoadMoreUseCaseTransformer(HotChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
