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
 * Dagger factory: each get() calls StockChannelTransformerModule.provideRefreshUseCaseTransformer.
 */
public final class StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final StockChannelTransformerModule module;

  private final Provider<ChannelData> dataProvider;

  public StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(StockChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(StockChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return proxyProvideRefreshUseCaseTransformer(module, dataProvider.get());
  }

  public static StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory create(StockChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return new StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideRefreshUseCaseTransformer(StockChannelTransformerModule instance, ChannelData data) {
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
