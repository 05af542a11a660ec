/*
 * Fills the transformer set of an already constructed FMStationUpdateUseCase through
 * setTransformers. FMStationUpdateUseCase_Factory calls the static injectSetTransformers directly
 * with a set it has just obtained. injectMembers instead asks the held Provider for the set on
 * each call. Either way the use case must already exist, because the set arrives by setter and not
 * through the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FMStationUpdateUseCase_MembersInjector implements MembersInjector<FMStationUpdateUseCase> {
  @Override
  public void injectMembers(FMStationUpdateUseCase instance) {
    injectSetTransformers(instance, setTransformersProvider.get());
  }

  public static void injectSetTransformers(FMStationUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> setTransformers) {
    instance.setTransformers(setTransformers);
  }

  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> setTransformersProvider;

  public FMStationUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> setTransformersProvider) {
    this.setTransformersProvider = setTransformersProvider;
  }
}
