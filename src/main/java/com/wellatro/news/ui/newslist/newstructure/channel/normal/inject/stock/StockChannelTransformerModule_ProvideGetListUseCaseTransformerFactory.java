package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

/**
 * Dagger factory: each get() calls StockChannelTransformerModule.provideGetListUseCaseTransformer.
 */
public final class StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final StockChannelTransformerModule module;

  public StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(StockChannelTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(StockChannelTransformerModule module) {
    return proxyProvideGetListUseCaseTransformer(module);
  }

  public static StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory create(StockChannelTransformerModule module) {
    return new StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideGetListUseCaseTransformer(StockChannelTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideGetListUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
