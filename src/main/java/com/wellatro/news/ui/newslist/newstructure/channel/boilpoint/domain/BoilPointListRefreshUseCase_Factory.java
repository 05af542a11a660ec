/*
 * Creates BoilPointListRefreshUseCase objects in two steps: constructor injection of the
 * repository and two schedulers, then method injection of the ChannelResponse transformer set.
 * get() forwards the stored providers to provideInstance, which resolves the constructor
 * dependencies first. It then resolves the set and applies it through
 * BoilPointListRefreshUseCase_MembersInjector.injectSetTransformers. create() builds the factory
 * from providers, while newBoilPointListRefreshUseCase() performs only the constructor step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListRefreshUseCase_Factory
    implements Factory<BoilPointListRefreshUseCase> {
  private final Provider<BoilPointListRepository> repositoryProvider;

  /**
   * This and the following provider share the type Scheduler, so the constructor argument position
   * is all that keeps the worker and post-thread schedulers apart.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This provider is resolved after construction because the set reaches the use case through a
   * setter.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public BoilPointListRefreshUseCase_Factory(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public BoilPointListRefreshUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static BoilPointListRefreshUseCase provideInstance(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    // Resolves the repository, thread scheduler and post-thread scheduler in that order for the
    // constructor.
    BoilPointListRefreshUseCase instance =
        new BoilPointListRefreshUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Must follow construction, since the setter needs an existing instance; without it the use
    // case never receives its refresh transformers.
    BoilPointListRefreshUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static BoilPointListRefreshUseCase_Factory create(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new BoilPointListRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Returns an object whose setter has not been called, so the caller is responsible for injecting
   * the transformer set.
   */
  public static BoilPointListRefreshUseCase newBoilPointListRefreshUseCase(
      BoilPointListRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new BoilPointListRefreshUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
