package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls KuaiShouThemeChannelTransformerModule.provideLoadMoreUseCaseTransformer.
 */
public final class KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final KuaiShouThemeChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(KuaiShouThemeChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(KuaiShouThemeChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideLoadMoreUseCaseTransformer(module, channelDataProvider.get());
  }

  public static KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(KuaiShouThemeChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideLoadMoreUseCaseTransformer(KuaiShouThemeChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
