/*
 * Produces the update transformer set for Dagger, the set the update use case receives through
 * setTransformers. It calls provideUpdateUseCaseTransformer on the held module with ChannelData
 * read from a provider, which yields the shared base set plus the invalid-card and card-list
 * transformers. Every get call repeats the provider read and the module call unless a caching
 * wrapper stands in front.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory
    implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  private final BoilPointListTransformerModule module;

  private final Provider<ChannelData> channelDataProvider;

  public BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  /**
   * Each call rebuilds the set, adding the two card transformers again to whatever base set the
   * module returns.
   */
  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
      provideInstance(
          BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    // The provider is read once per request, just before the module is called.
    return proxyProvideUpdateUseCaseTransformer(module, channelDataProvider.get());
  }

  public static BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory
      create(
          BoilPointListTransformerModule module, Provider<ChannelData> channelDataProvider) {
    return new BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory(
        module, channelDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
      proxyProvideUpdateUseCaseTransformer(
          BoilPointListTransformerModule instance, ChannelData data) {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // the use case, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideUpdateUseCaseTransformer(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
