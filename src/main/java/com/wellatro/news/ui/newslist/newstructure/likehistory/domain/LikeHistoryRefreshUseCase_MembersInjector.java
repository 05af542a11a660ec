/*
 * Method-injects a transformer set into an existing LikeHistoryRefreshUseCase by calling its
 * setTransformers. injectMembers resolves the stored provider and delegates to the static
 * injectSetTransformers. LikeHistoryRefreshUseCase_Factory calls injectSetTransformers directly,
 * right after it constructs the use case.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryRefreshUseCase_MembersInjector
        implements MembersInjector<LikeHistoryRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public LikeHistoryRefreshUseCase_MembersInjector(Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<LikeHistoryRefreshUseCase> create(Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new LikeHistoryRefreshUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(LikeHistoryRefreshUseCase instance) {
    // The provider is asked for the set on every call, once per injected instance.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

    /**
     * Static so a caller that already holds the set, such as the factory, can skip the provider;
     * the set is handed over unchanged.
     */
    public static void injectSetTransformers(
            LikeHistoryRefreshUseCase instance,
            Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
