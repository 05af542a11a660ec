/*
 * Exposes InsightChannelTransformerModule.provideReadCacheUseCaseTransformer through Dagger's
 * Factory interface, for transformers over ReadCacheResponse of Card. The instance path runs get,
 * then provideInstance, then the proxy method, which calls the module and checks the result. The
 * two static methods can also be called without a factory instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  private final InsightChannelTransformerModule module;

  /**
   * Stored rather than resolved at construction, so ChannelData is looked up lazily at each get.
   */
  private final Provider<ChannelData> channelDataProvider;

  public InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // Each call resolves ChannelData anew and asks the module again, which delegates to the shared
    // channel module's read-cache set.
    return proxyProvideReadCacheUseCaseTransformer(module, channelDataProvider.get());
  }

  public static InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(InsightChannelTransformerModule instance, ChannelData channelData) {
    // checkNotNull turns a null set into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReadCacheUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
