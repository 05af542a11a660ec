/*
 * Hands a set of PushNewsListResponse transformers to an existing PushNewsListLoadMoreUseCase
 * through its setTransformers method.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class PushNewsListLoadMoreUseCase_MembersInjector implements MembersInjector<PushNewsListLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider;

  public PushNewsListLoadMoreUseCase_MembersInjector(Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    this.transformersProvider = transformersProvider;
  }

  public static MembersInjector<PushNewsListLoadMoreUseCase> create(Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> transformersProvider) {
    return new PushNewsListLoadMoreUseCase_MembersInjector(transformersProvider);
  }

  @Override
  public void injectMembers(PushNewsListLoadMoreUseCase instance) {
    // The provider is read on each injection, so injecting the same use case twice calls
    // setTransformers twice, once with each set the provider returns.
    injectSetTransformers(instance, transformersProvider.get());
  }

  public static void injectSetTransformers(PushNewsListLoadMoreUseCase instance,
      Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers) {
    // The factory calls this static method directly, so both injection paths end in the same
    // setter call.
    instance.setTransformers(transformers);
  }
}
