/*
 * Creates BoilPointListUpdateUseCase instances for Dagger from four providers. Three of them feed
 * the constructor, and the fourth feeds the transformer set afterwards through the members
 * injector. Every get call reads each provider anew, so any reuse of objects comes from the
 * providers or from whatever wraps this factory. The static helpers build an instance with or
 * without providers, but the helper that takes plain arguments skips the transformer injection.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListUpdateUseCase_Factory
    implements Factory<BoilPointListUpdateUseCase> {
  /**
   * Held as providers rather than values, so nothing is resolved until an instance is requested.
   */
  private final Provider<BoilPointListRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public BoilPointListUpdateUseCase_Factory(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  /**
   * Each call builds a fresh use case; one-per-scope reuse depends on a caching wrapper around
   * this factory.
   */
  @Override
  public BoilPointListUpdateUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static BoilPointListUpdateUseCase provideInstance(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // Constructor injection runs first, so the base class already holds the repository and
    // schedulers when the transformers arrive.
    BoilPointListUpdateUseCase instance =
        new BoilPointListUpdateUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Method injection must follow construction; without it the use case never receives its
    // @UpdateUseCaseTransformers set.
    BoilPointListUpdateUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static BoilPointListUpdateUseCase_Factory create(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new BoilPointListUpdateUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Runs the constructor alone, so a caller using this path has to call setTransformers itself.
   */
  public static BoilPointListUpdateUseCase newBoilPointListUpdateUseCase(
      BoilPointListRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new BoilPointListUpdateUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
