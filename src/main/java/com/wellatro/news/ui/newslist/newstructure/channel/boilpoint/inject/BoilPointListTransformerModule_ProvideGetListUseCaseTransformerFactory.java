/*
 * Produces the get-list transformer set for Dagger by calling provideGetListUseCaseTransformer on
 * the module instance it holds, with ChannelData taken from a provider. Each get call reads the
 * provider and calls the module again, so reuse under @RefreshScope depends on a caching wrapper
 * placed around this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListTransformerModule_ProvideGetListUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
  /**
   * The module is passed in rather than created here, so its shared ChannelTransformerModule stays
   * the same across all five factories built from it.
   */
  private final BoilPointListTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public BoilPointListTransformerModule_ProvideGetListUseCaseTransformerFactory(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideInstance(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // ChannelData is read at this point, once per request.
    return proxyProvideGetListUseCaseTransformer(module, channelDataProvider.get());
  }

  public static BoilPointListTransformerModule_ProvideGetListUseCaseTransformerFactory create(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new BoilPointListTransformerModule_ProvideGetListUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
      proxyProvideGetListUseCaseTransformer(
          BoilPointListTransformerModule instance, ChannelData data) {
    // A null from the module fails at once with a NullPointerException carrying this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideGetListUseCaseTransformer(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
