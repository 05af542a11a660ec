/*
 * Creates BoilPointListLoadMoreUseCase objects in two steps: constructor injection of the
 * repository and two schedulers, then method injection of the ChannelResponse transformer set.
 * get() hands the stored providers to provideInstance, which resolves the constructor dependencies
 * first. It then resolves the transformer set and passes it through
 * BoilPointListLoadMoreUseCase_MembersInjector.injectSetTransformers. create() builds the factory
 * from providers, while newBoilPointListLoadMoreUseCase() covers only the constructor step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListLoadMoreUseCase_Factory
    implements Factory<BoilPointListLoadMoreUseCase> {
  private final Provider<BoilPointListRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, so only the argument position keeps the worker
   * scheduler and the post-thread scheduler apart.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This provider is kept apart from the constructor dependencies because its set goes in through
   * a setter, not the constructor.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public BoilPointListLoadMoreUseCase_Factory(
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
  public BoilPointListLoadMoreUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static BoilPointListLoadMoreUseCase provideInstance(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    // The constructor dependencies are resolved in order: repository, thread scheduler,
    // post-thread scheduler.
    BoilPointListLoadMoreUseCase instance =
        new BoilPointListLoadMoreUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // This runs after construction because the setter needs an existing object. Without it, the
    // returned use case lacks the transformers that the injector supplies.
    BoilPointListLoadMoreUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static BoilPointListLoadMoreUseCase_Factory create(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new BoilPointListLoadMoreUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Builds the object without calling setTransformers, so a caller using this must supply the
   * transformer set itself, for example through the members injector's injectSetTransformers.
   */
  public static BoilPointListLoadMoreUseCase newBoilPointListLoadMoreUseCase(
      BoilPointListRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new BoilPointListLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
