/*
 * Applies BProfileUpdateUseCase's set of transformers over UpdateResponse of Card through its
 * setTransformers method. injectMembers resolves the provider on each call. The static
 * injectSetTransformers takes a set that has already been resolved, and the factory calls it right
 * after construction.
 */
package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BProfileUpdateUseCase_MembersInjector
    implements MembersInjector<BProfileUpdateUseCase> {
  @Override
  public void injectMembers(BProfileUpdateUseCase instance) {
    // The set is fetched from the provider again on every call, so each injection may receive a
    // different set instance.
    injectSetTransformers(instance, (Set) observableTransformersProvider.get());
  }

  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      observableTransformersProvider;

  public BProfileUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static void injectSetTransformers(
      BProfileUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
