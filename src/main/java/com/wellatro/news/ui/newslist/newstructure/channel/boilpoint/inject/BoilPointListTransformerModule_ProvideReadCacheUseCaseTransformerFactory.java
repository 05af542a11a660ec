/*
 * Produces the read-cache transformer set for Dagger by calling provideReadCacheUseCaseTransformer
 * on the held module with ChannelData read from a provider. The set works on ReadCacheResponse of
 * cards rather than ChannelResponse, and unlike the update set it gets no extra card transformers.
 * Every get call repeats the provider read and the module call, so one-per-scope reuse relies on a
 * caching wrapper around this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
  private final BoilPointListTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  /**
   * Delegates to the static path so both routes share one null check.
   */
  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
      provideInstance(
          BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // ChannelData is fetched here on each request, not stored in the factory.
    return proxyProvideReadCacheUseCaseTransformer(module, channelDataProvider.get());
  }

  public static
      BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory
          create(
              BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
      proxyProvideReadCacheUseCaseTransformer(
          BoilPointListTransformerModule instance, ChannelData data) {
    // A null result stops the request with a NullPointerException and this message, because the
    // provider method is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideReadCacheUseCaseTransformer(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
