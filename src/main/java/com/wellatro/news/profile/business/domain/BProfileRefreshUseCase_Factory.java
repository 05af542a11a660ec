/*
 * Builds BProfileRefreshUseCase instances for Dagger from four providers: the repository, two
 * schedulers and a set of response transformers. Construction takes two steps. The constructor
 * receives the repository and both schedulers, and then the transformer set is applied through the
 * members injector's setter. create() only stores the providers, while every get() resolves all
 * four again and returns a new use case.
 */
package com.wellatro.news.profile.business.domain;

import com.wellatro.news.profile.business.data.BProfileRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class BProfileRefreshUseCase_Factory implements Factory<BProfileRefreshUseCase> {
  public final Provider<BProfileRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>>
      observableTransformersProvider;

  /**
   * Only providers are stored, so no dependency is resolved until get() or provideInstance runs.
   */
  public BProfileRefreshUseCase_Factory(
      Provider<BProfileRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public BProfileRefreshUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static BProfileRefreshUseCase provideInstance(
      Provider<BProfileRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>>
          observableTransformersProvider) {
    // The arguments follow the constructor's parameter order: the thread scheduler first, then the
    // post-thread scheduler. Swapping the two providers would swap which scheduler the use case
    // runs on and which it posts results to.
    BProfileRefreshUseCase instance =
        new BProfileRefreshUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformers are applied after the constructor returns, and before the instance is
    // handed out, so every instance returned here already has its set.
    BProfileRefreshUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static BProfileRefreshUseCase_Factory create(
      Provider<BProfileRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<BProfileResponse, BProfileResponse>>>
          observableTransformersProvider) {
    return new BProfileRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
