package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls StockChannelTransformerModule.provideLoadMoreUseCaseTransformer.
 */
public final class StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final StockChannelTransformerModule module;

  private final Provider<ChannelData> dataProvider;

  public StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(StockChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(StockChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return proxyProvideLoadMoreUseCaseTransformer(module, dataProvider.get());
  }

  public static StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(StockChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return new StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideLoadMoreUseCaseTransformer(StockChannelTransformerModule instance, ChannelData data) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
