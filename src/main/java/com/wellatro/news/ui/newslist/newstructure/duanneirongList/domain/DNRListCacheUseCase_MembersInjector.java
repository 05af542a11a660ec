/*
 * Performs method injection of the read-cache transformer set into DNRListCacheUseCase.
 * injectMembers fetches the set from the stored provider and passes it to injectSetTransformers.
 * The factory calls that static method directly, right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class DNRListCacheUseCase_MembersInjector implements MembersInjector<DNRListCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public DNRListCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public void injectMembers(DNRListCacheUseCase instance) {
    // The provider is asked on every call. Injecting one instance twice calls setTransformers
    // twice, with whatever set the provider returns at that moment.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(DNRListCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
