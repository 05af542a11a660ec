/*
 * Adapts InsightChannelTransformerModule.provideGetListUseCaseTransformer to Dagger's Factory
 * interface. get pulls ChannelData from the held provider, calls the module method through
 * proxyProvideGetListUseCaseTransformer and returns the resulting set; create and the constructor
 * only capture the module and provider.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  private final InsightChannelTransformerModule module;

  /**
   * Queried on every get, so each call sees whatever ChannelData the provider currently yields.
   */
  private final Provider<ChannelData> channelDataProvider;

  public InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // Nothing is cached here: each call runs the module method again and gets a new
    // three-transformer set.
    return proxyProvideGetListUseCaseTransformer(module, channelDataProvider.get());
  }

  public static InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory create(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> proxyProvideGetListUseCaseTransformer(InsightChannelTransformerModule instance, ChannelData channelData) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of returning null to the caller.
    return Preconditions.checkNotNull(instance.provideGetListUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
