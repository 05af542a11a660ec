/*
 * Builds PushNewsListLoadMoreUseCase in two steps: the constructor receives the push news
 * repository and two schedulers, and the set of response transformers is handed over afterwards
 * through the members injector's setter. create only stores the providers; get leads to
 * provideInstance, which reads every provider on each call, so each get returns a new use case.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PushNewsListLoadMoreUseCase_Factory implements Factory<PushNewsListLoadMoreUseCase> {
  public final Provider<PushNewsListRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Has the same type as threadSchedulerProvider, so the compiler cannot catch the two being
   * swapped; they are told apart only by position.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> observableTransformersProvider;

  public PushNewsListLoadMoreUseCase_Factory(
      Provider<PushNewsListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public PushNewsListLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static PushNewsListLoadMoreUseCase provideInstance(
      Provider<PushNewsListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> observableTransformersProvider) {
    // Arguments go in constructor order: repository, then thread scheduler, then post-thread
    // scheduler; passing the two schedulers the other way round would still compile but hand each
    // to the other role.
    PushNewsListLoadMoreUseCase instance = new PushNewsListLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformers are set only after the constructor returns, so the constructor itself
    // cannot see them and nothing done there may rely on the set.
    PushNewsListLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static PushNewsListLoadMoreUseCase_Factory create(
      Provider<PushNewsListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>> observableTransformersProvider) {
    return new PushNewsListLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
