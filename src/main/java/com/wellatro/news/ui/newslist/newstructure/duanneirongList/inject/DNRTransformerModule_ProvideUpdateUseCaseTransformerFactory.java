/*
 * Supplies the update transformer set through
 * DNRTransformerModule.provideUpdateUseCaseTransformer. get() resolves a ChannelData via
 * provideInstance and passes it to proxyProvideUpdateUseCaseTransformer, which throws
 * NullPointerException when the module returns null. This is the set that
 * DNRListUpdateUseCase_Factory hands to setTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<UpdateResponse<Card>,UpdateResponse<Card>>>> {
  /**
   * Held as an instance so every call reuses the module's channel module.
   */
  public final DNRTransformerModule module;

  public final Provider<ChannelData> channelDataProvider;

  public DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>,UpdateResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>,UpdateResponse<Card>>>
      provideInstance(DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // Resolving ChannelData happens on each call, before the module method runs.
    return proxyProvideUpdateUseCaseTransformer(module, channelDataProvider.get());
  }

  public static DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      DNRTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  /**
   * The set passes through without a DNR-specific transform, and a null is rejected before it
   * reaches the use case's setter.
   */
  public static Set<ObservableTransformer<UpdateResponse<Card>,UpdateResponse<Card>>>
      proxyProvideUpdateUseCaseTransformer(DNRTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(
        instance.provideUpdateUseCaseTransformer(channelData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
