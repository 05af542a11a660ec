/*
 * Runs the method-injection step for KuaixunChannelReadCacheUseCase. injectMembers fetches the
 * ReadCacheResponse<Card> transformer set from the held provider and forwards it to the instance's
 * setTransformers. The static injectSetTransformers does the forwarding for a set already in hand;
 * the factory uses it right after it calls the constructor. create wraps a provider in a new
 * injector.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelReadCacheUseCase_MembersInjector implements MembersInjector<KuaixunChannelReadCacheUseCase> {
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public KuaixunChannelReadCacheUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<KuaixunChannelReadCacheUseCase> create(
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new KuaixunChannelReadCacheUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(KuaixunChannelReadCacheUseCase instance) {
    // The provider is asked afresh each time, so repeated injection replaces the set through
    // repeated setTransformers calls rather than reusing the earlier one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(KuaixunChannelReadCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    // The set goes straight through. What happens with null or an empty set is decided inside the
    // use case's setTransformers.
    instance.setTransformers(observableTransformers);
  }
}
