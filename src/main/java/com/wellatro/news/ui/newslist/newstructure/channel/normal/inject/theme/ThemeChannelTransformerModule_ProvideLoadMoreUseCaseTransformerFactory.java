package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls ThemeChannelTransformerModule.provideLoadMoreUseCaseTransformer.
 */
public final class ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final ThemeChannelTransformerModule module;

  private final Provider<ChannelData> dataProvider;

  public ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return proxyProvideLoadMoreUseCaseTransformer(module, dataProvider.get());
  }

  public static ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return new ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideLoadMoreUseCaseTransformer(ThemeChannelTransformerModule instance, ChannelData data) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
