/*
 * Turns InsightChannelTransformerModule.provideUpdateUseCaseTransformer into a Dagger Factory
 * producing sets of transformers over UpdateResponse of Card. get forwards the held module and
 * provider to provideInstance, which resolves ChannelData and calls the proxy method; create
 * builds a new factory on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  /**
   * The module instance whose provider method is called; it is never replaced after construction.
   */
  private final InsightChannelTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // ChannelData is fetched from the provider per call, and the module hands it unchanged to the
    // shared channel module's update set.
    return proxyProvideUpdateUseCaseTransformer(module, channelDataProvider.get());
  }

  public static InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(InsightChannelTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(InsightChannelTransformerModule instance, ChannelData channelData) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
