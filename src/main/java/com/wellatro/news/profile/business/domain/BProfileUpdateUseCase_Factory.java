/*
 * Builds BProfileUpdateUseCase instances for Dagger from four providers: the repository, two
 * schedulers and a set of transformers over UpdateResponse of Card rather than BProfileResponse.
 * Construction takes two steps. The constructor receives the repository and both schedulers, and
 * then the transformer set is applied through the members injector's setter. create() only stores
 * the providers, while every get() resolves all four again and returns a new use case.
 */
package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class BProfileUpdateUseCase_Factory implements Factory<BProfileUpdateUseCase> {
  public final Provider<BProfileRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      observableTransformersProvider;

  /**
   * Only providers are stored, so no dependency is resolved until get() or provideInstance runs.
   */
  public BProfileUpdateUseCase_Factory(
      Provider<BProfileRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public BProfileUpdateUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static BProfileUpdateUseCase provideInstance(
      Provider<BProfileRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    // The arguments follow the constructor's parameter order: the thread scheduler first, then the
    // post-thread scheduler. Swapping the two providers would swap which scheduler the use case
    // runs on and which it posts results to.
    BProfileUpdateUseCase instance =
        new BProfileUpdateUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformers are applied after the constructor returns, and before the instance is
    // handed out, so every instance returned here already has its set.
    BProfileUpdateUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static BProfileUpdateUseCase_Factory create(
      Provider<BProfileRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    return new BProfileUpdateUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
