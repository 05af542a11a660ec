/*
 * Applies BProfileLoadMoreUseCase's set of response transformers through its setTransformers
 * method. injectMembers resolves the provider on each call. The static injectSetTransformers takes
 * a set that has already been resolved, and the factory calls it right after construction.
 */
package com.wellatro.news.profile.business.domain;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class BProfileLoadMoreUseCase_MembersInjector
    implements MembersInjector<BProfileLoadMoreUseCase> {
  @Override
  public void injectMembers(BProfileLoadMoreUseCase instance) {
    // The set is fetched from the provider again on every call, so each injection may receive a
    // different set instance.
    injectSetTransformers(instance, (Set) observableTransformersProvider.get());
  }

  private final Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>>
      observableTransformersProvider;

  public BProfileLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>>
          observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static void injectSetTransformers(
      BProfileLoadMoreUseCase instance,
      Set<ObservableTransformer<BProfileResponse, BProfileResponse>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
