/*
 * Hands a set of ReadCacheResponse transformers to a PushHistoryReadCacheUseCase through
 * setTransformers. The factory calls the static injectSetTransformers with the set it got from its
 * provider.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;
import dagger.internal.SetFactory;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushHistoryReadCacheUseCase_MembersInjector implements MembersInjector<PushHistoryReadCacheUseCase> {
  @Override
  public void injectMembers(PushHistoryReadCacheUseCase instance) {
    // Via this path the use case gets an empty set built by SetFactory, not any bound
    // transformers.
    injectSetTransformers(instance, SetFactory.<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>empty().get());
  }

  public static void injectSetTransformers(PushHistoryReadCacheUseCase instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
