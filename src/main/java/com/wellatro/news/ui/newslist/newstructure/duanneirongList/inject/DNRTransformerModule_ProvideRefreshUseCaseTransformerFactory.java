/*
 * Supplies the refresh transformer set from DNRTransformerModule.provideRefreshUseCaseTransformer.
 * get() resolves a ChannelData through provideInstance and hands it to
 * proxyProvideRefreshUseCaseTransformer, which throws NullPointerException on a null set. The
 * factory keeps nothing between calls. Each get() therefore runs the module method again, adding
 * one more AddDNRFirstCardTransform to the set the channel module returns.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  /**
   * The same module object serves every call, so its channel module is shared.
   */
  public final DNRTransformerModule module;

  public final Provider<ChannelData> channelDataProvider;

  public DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory(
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
    // ChannelData is taken from its provider fresh on each call.
    return proxyProvideRefreshUseCaseTransformer(module, channelDataProvider.get());
  }

  public static DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  /**
   * The returned set already contains the added first-card transform, and a null result is
   * rejected before it reaches callers.
   */
  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
      proxyProvideRefreshUseCaseTransformer(DNRTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCaseTransformer(channelData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
