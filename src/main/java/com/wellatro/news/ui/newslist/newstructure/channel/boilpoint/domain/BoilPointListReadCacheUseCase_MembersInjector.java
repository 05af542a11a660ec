/*
 * Performs the setter-injection step for BoilPointListReadCacheUseCase, handing it the
 * ReadCacheResponse<Card> transformer set. injectMembers resolves the set from the stored provider
 * on each call. The static injectSetTransformers takes a set that is already resolved and is what
 * the factory calls right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListReadCacheUseCase_MembersInjector
    implements MembersInjector<BoilPointListReadCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
      observableTransformersProvider;

  public BoilPointListReadCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<BoilPointListReadCacheUseCase> create(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    return new BoilPointListReadCacheUseCase_MembersInjector(observableTransformersProvider);
  }

  /**
   * The provider is resolved anew on each call, so repeated injection of one instance calls
   * setTransformers again each time.
   */
  @Override
  public void injectMembers(BoilPointListReadCacheUseCase instance) {
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Static so the factory can call it without building an injector object.
   */
  public static void injectSetTransformers(
      BoilPointListReadCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
          observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
