package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

/**
 * Dagger factory: each get() calls StockChannelTransformerModule.provideReadCacheUseCaseTransformer.
 */
public final class StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  private final StockChannelTransformerModule module;

  public StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(StockChannelTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(StockChannelTransformerModule module) {
    return proxyProvideReadCacheUseCaseTransformer(module);
  }

  public static StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(StockChannelTransformerModule module) {
    return new StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(StockChannelTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
