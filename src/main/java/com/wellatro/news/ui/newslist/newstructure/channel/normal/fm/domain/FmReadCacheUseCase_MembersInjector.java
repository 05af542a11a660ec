/*
 * Injects the set of read-cache response transformers into an FmReadCacheUseCase by calling its
 * setTransformers method after the object exists. The set comes from a Provider kept from the
 * constructor, so injectMembers asks that provider on each call, while the static
 * injectSetTransformers lets a caller hand over a set it already holds.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FmReadCacheUseCase_MembersInjector implements MembersInjector<FmReadCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public FmReadCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FmReadCacheUseCase> create(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new FmReadCacheUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FmReadCacheUseCase instance) {
    // Each call fetches from the provider again; whether that yields the same set every time
    // depends on how the provider itself is scoped.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FmReadCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
