/*
 * Injects a set of ReadCacheResponse<Card> transformers into an existing
 * HotChannelReadCacheUseCase by calling its setTransformers method. injectMembers resolves the set
 * from the stored provider each time it runs. The static injectSetTransformers accepts a set that
 * is already resolved, which is the form the factory uses right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelReadCacheUseCase_MembersInjector implements MembersInjector<HotChannelReadCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public HotChannelReadCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  /**
   * Static equivalent of the constructor; nothing is resolved here.
   */
  public static MembersInjector<HotChannelReadCacheUseCase> create(Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new HotChannelReadCacheUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(HotChannelReadCacheUseCase instance) {
    // The provider is queried once per injected instance, not once per injector.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(
      HotChannelReadCacheUseCase instance, Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> setTransformers) {
    instance.setTransformers(setTransformers);
  }
}
