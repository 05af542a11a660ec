/*
 * Dagger factory for the update transformer set, typed on UpdateResponse of Card. This is the set
 * the use-case factory hands to setTransformers. get() reads ChannelData and calls
 * provideUpdateUseCaseTransformer on the stored module through the proxy method. The proxy method
 * throws a NullPointerException on a null set. The factory stores no result, so each call rebuilds
 * through the module.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  private final KuaixunChannelTransformerModule module;

  /**
   * Resolved fresh inside provideInstance on every call.
   */
  private final Provider<ChannelData> channelDataProvider;

  public KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      KuaixunChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(KuaixunChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return proxyProvideUpdateUseCaseTransformer(module, channelDataProvider.get());
  }

  public static KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      KuaixunChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(module, channelDataProvider);
  }

  /**
   * The returned set already holds the invalid-card and card-list transformers the module adds to
   * its base set.
   */
  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(KuaixunChannelTransformerModule instance, ChannelData channelData) {
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
