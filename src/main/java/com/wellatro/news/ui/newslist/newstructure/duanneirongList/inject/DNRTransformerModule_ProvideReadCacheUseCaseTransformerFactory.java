/*
 * Supplies the read-cache transformer set by asking
 * DNRTransformerModule.provideReadCacheUseCaseTransformer with a ChannelData from its provider.
 * get() resolves the ChannelData through provideInstance and passes it to
 * proxyProvideReadCacheUseCaseTransformer, which turns a null result into a NullPointerException.
 * Each get() calls the module again, because nothing is stored between calls.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>,ReadCacheResponse<Card>>>> {
  /**
   * Kept as an instance so the module's single channel module is reused for every call.
   */
  public final DNRTransformerModule module;

  public final Provider<ChannelData> channelDataProvider;

  public DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ReadCacheResponse<Card>,ReadCacheResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ReadCacheResponse<Card>,ReadCacheResponse<Card>>>
      provideInstance(DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // The ChannelData provider is dereferenced here on every call.
    return proxyProvideReadCacheUseCaseTransformer(module, channelDataProvider.get());
  }

  public static DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  /**
   * Unlike the refresh and load-more sets, this set gets no first-card transform; the module
   * passes the channel module's set through as is.
   */
  public static Set<ObservableTransformer<ReadCacheResponse<Card>,ReadCacheResponse<Card>>>
      proxyProvideReadCacheUseCaseTransformer(DNRTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(
        instance.provideReadCacheUseCaseTransformer(channelData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
