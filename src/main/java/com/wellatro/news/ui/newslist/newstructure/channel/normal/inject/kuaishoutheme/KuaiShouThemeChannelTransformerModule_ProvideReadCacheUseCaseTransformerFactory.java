package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls KuaiShouThemeChannelTransformerModule.provideReadCacheUseCaseTransformer.
 */
public final class KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  private final KuaiShouThemeChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(KuaiShouThemeChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(KuaiShouThemeChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideReadCacheUseCaseTransformer(module, channelDataProvider.get());
  }

  public static KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(KuaiShouThemeChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(KuaiShouThemeChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
