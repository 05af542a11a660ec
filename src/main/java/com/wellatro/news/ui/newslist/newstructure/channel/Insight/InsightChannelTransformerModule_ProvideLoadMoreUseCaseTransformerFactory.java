/*
 * Wraps InsightChannelTransformerModule.provideLoadMoreUseCaseTransformer as a Dagger Factory:
 * create builds a new factory around a module and a ChannelData provider, and get resolves the
 * channel data and forwards it through the static helpers. The static provideInstance and proxy
 * methods also let callers skip the factory object and pass a module directly.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final InsightChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // The provider is asked for ChannelData on each call, and the module passes it straight on to
    // the shared channel module's load-more set.
    return proxyProvideLoadMoreUseCaseTransformer(module, channelDataProvider.get());
  }

  public static InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideLoadMoreUseCaseTransformer(InsightChannelTransformerModule instance, ChannelData channelData) {
    // Rejects a null result from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
