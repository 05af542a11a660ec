package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

/**
 * Dagger factory: each get() calls StockChannelTransformerModule.provideUpdateUseCaseTransformer.
 */
public final class StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  private final StockChannelTransformerModule module;

  public StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(StockChannelTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(StockChannelTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(StockChannelTransformerModule module) {
    return new StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(StockChannelTransformerModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
