/*
 * Passes a set of PushNewsListResponse transformers into an already built
 * PushNewsListRefreshUseCase via setTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushNewsListRefreshUseCase_MembersInjector implements MembersInjector<PushNewsListRefreshUseCase> {
  private final Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider;

  public PushNewsListRefreshUseCase_MembersInjector(Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  public static MembersInjector<PushNewsListRefreshUseCase> create(Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    return new PushNewsListRefreshUseCase_MembersInjector(transformersProvider);
  }

  @Override
  public void injectMembers(PushNewsListRefreshUseCase instance) {
    // Each call fetches the set from the provider anew, so repeated injection calls the setter
    // again with whatever set the provider yields at that moment.
    injectSetTransformers(instance, transformersProvider.get());
  }

  public static void injectSetTransformers(PushNewsListRefreshUseCase instance,
      Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers) {
    // Shared by injectMembers and by the factory's provideInstance, so both routes reach the use
    // case through this one setter call.
    instance.setTransformers(transformers);
  }
}
