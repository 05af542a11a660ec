/*
 * Supplies the load-more transformer set by calling
 * DNRTransformerModule.provideLoadMoreUseCaseTransformer with a ChannelData from its provider.
 * get() goes through provideInstance and then proxyProvideLoadMoreUseCaseTransformer, which throws
 * NullPointerException if the module returns null. Nothing is cached, so each get() calls the
 * module again, and each call adds another AddDNRFirstCardTransform to the set the channel module
 * returns.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  /**
   * Holds the module object itself rather than a provider, so every call shares its channel
   * module.
   */
  public final DNRTransformerModule module;

  public final Provider<ChannelData> channelDataProvider;

  public DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // ChannelData is resolved on each call before the module runs.
    return proxyProvideLoadMoreUseCaseTransformer(module, channelDataProvider.get());
  }

  public static DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  /**
   * Calls the module instance method directly and rejects a null set.
   */
  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
      proxyProvideLoadMoreUseCaseTransformer(DNRTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(
        instance.provideLoadMoreUseCaseTransformer(channelData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
