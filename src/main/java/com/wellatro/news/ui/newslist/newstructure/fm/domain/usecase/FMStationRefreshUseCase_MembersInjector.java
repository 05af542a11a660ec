/*
 * Fills the transformer set of an already constructed FMStationRefreshUseCase by calling its
 * setTransformers method. injectMembers asks the held Provider for the set on every call, while
 * the static injectSetTransformers takes a set the caller already holds. Both routes need a
 * finished instance, so construction always comes before injection.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FMStationRefreshUseCase_MembersInjector implements MembersInjector<FMStationRefreshUseCase> {
  @Override
  public void injectMembers(FMStationRefreshUseCase instance) {
    // Provider.get runs at injection time, not when this injector is created.
    injectSetTransformers(instance, setTransformersProvider.get());
  }

  public static void injectSetTransformers(FMStationRefreshUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> setTransformers) {
    instance.setTransformers(setTransformers);
  }

  private final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> setTransformersProvider;

  public FMStationRefreshUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> setTransformersProvider) {
    this.setTransformersProvider = setTransformersProvider;
  }
}
