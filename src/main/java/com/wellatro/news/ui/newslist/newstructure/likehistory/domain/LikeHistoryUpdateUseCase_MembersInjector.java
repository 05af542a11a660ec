/*
 * Method-injects the UpdateResponse transformer set into an existing LikeHistoryUpdateUseCase
 * through its setTransformers. injectMembers takes the set from the stored provider and delegates
 * to the static injectSetTransformers. LikeHistoryUpdateUseCase_Factory also calls
 * injectSetTransformers right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryUpdateUseCase_MembersInjector
        implements MembersInjector<LikeHistoryUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public LikeHistoryUpdateUseCase_MembersInjector(Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<LikeHistoryUpdateUseCase> create(Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new LikeHistoryUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(LikeHistoryUpdateUseCase instance) {
    // The provider is queried again on each call, once per instance being injected.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * Static so a caller holding the set already, like the factory, can inject it without a
     * provider; the set is passed on unchanged.
     */
    public static void injectSetTransformers(
            LikeHistoryUpdateUseCase instance,
            Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
