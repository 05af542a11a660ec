package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls NormalChannelTransformerModule.provideRefreshUseCaseTransformer.
 */
public final class NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final NormalChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(NormalChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(NormalChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideRefreshUseCaseTransformer(module, channelDataProvider.get());
  }

  public static NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory create(NormalChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideRefreshUseCaseTransformer(NormalChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
