package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme;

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
 * Dagger factory: each get() calls ThemeChannelTransformerModule.provideReadCacheUseCaseTransformer.
 */
public final class ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  private final ThemeChannelTransformerModule module;

  private final Provider<ChannelData> dataProvider;

  public ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return proxyProvideReadCacheUseCaseTransformer(module, dataProvider.get());
  }

  public static ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return new ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(ThemeChannelTransformerModule instance, ChannelData data) {
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
