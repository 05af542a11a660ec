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
 * Dagger factory: each get() calls ThemeChannelTransformerModule.provideGetListUseCaseTransformer.
 */
public final class ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final ThemeChannelTransformerModule module;

  private final Provider<ChannelData> dataProvider;

  public ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return proxyProvideGetListUseCaseTransformer(module, dataProvider.get());
  }

  public static ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory create(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return new ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideGetListUseCaseTransformer(ThemeChannelTransformerModule instance, ChannelData data) {
    return Preconditions.checkNotNull(instance.provideGetListUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
