/*
 * Gives a NormalReadCacheUseCase its set of transformers over ReadCacheResponse<Card> through
 * setTransformers once the object is built. The set is taken from a held Provider in
 * injectMembers, or passed directly to the static injectSetTransformers, which
 * NormalReadCacheUseCase_Factory calls straight after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class NormalReadCacheUseCase_MembersInjector implements MembersInjector<NormalReadCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public NormalReadCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<NormalReadCacheUseCase> create(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new NormalReadCacheUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(NormalReadCacheUseCase instance) {
    // The provider is read on each call, so separate injections share a set only if the binding
    // hands back the same one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * Direct variant without the provider, used by NormalReadCacheUseCase_Factory.provideInstance
   * after it constructs the instance.
   */
  public static void injectSetTransformers(
      NormalReadCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
