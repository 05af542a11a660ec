/*
 * Sets a collection of transformers over UpdateResponse of Card on an existing
 * PushNewsListUpdateUseCase through its setTransformers method.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class PushNewsListUpdateUseCase_MembersInjector implements MembersInjector<PushNewsListUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider;

  public PushNewsListUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  public static MembersInjector<PushNewsListUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider) {
    return new PushNewsListUpdateUseCase_MembersInjector(transformersProvider);
  }

  @Override
  public void injectMembers(PushNewsListUpdateUseCase instance) {
    // The provider is queried on every injection, so injecting one use case more than once calls
    // setTransformers again with the set returned that time.
    injectSetTransformers(instance, transformersProvider.get());
  }

  public static void injectSetTransformers(PushNewsListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
    // The factory calls this static helper as well, so injection by the factory and through
    // injectMembers both end in the same setter.
    instance.setTransformers(transformers);
  }
}
