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
 * Dagger factory: each get() calls NormalChannelTransformerModule.provideGetListUseCaseTransformer.
 */
public final class NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final NormalChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(NormalChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(NormalChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideGetListUseCaseTransformer(module, channelDataProvider.get());
  }

  public static NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory create(NormalChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideGetListUseCaseTransformer(NormalChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideGetListUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
