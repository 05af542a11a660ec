/*
 * Creates BoilPointListReadCacheUseCase objects by constructor injection of the repository and two
 * schedulers, followed by method injection of a ReadCacheResponse<Card> transformer set. get()
 * passes the stored providers to provideInstance, which resolves the constructor dependencies
 * first. It then resolves the set and applies it through
 * BoilPointListReadCacheUseCase_MembersInjector.injectSetTransformers. create() builds the factory
 * from providers, and newBoilPointListReadCacheUseCase() only constructs, without any
 * transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class BoilPointListReadCacheUseCase_Factory
    implements Factory<BoilPointListReadCacheUseCase> {
  private final Provider<BoilPointListRepository> repositoryProvider;

  /**
   * This provider and the next share the type Scheduler, so their order in the constructor is what
   * tells them apart.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This set is typed on ReadCacheResponse<Card> and cannot be swapped for the ChannelResponse
   * sets used by the refresh and load-more factories.
   */
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
      observableTransformersProvider;

  public BoilPointListReadCacheUseCase_Factory(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  /**
   * Each call runs provideInstance again and returns a new object with its transformers already
   * set.
   */
  @Override
  public BoilPointListReadCacheUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static BoilPointListReadCacheUseCase provideInstance(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    // Resolves the repository, thread scheduler and post-thread scheduler in that order, matching
    // the constructor's parameters.
    BoilPointListReadCacheUseCase instance =
        new BoilPointListReadCacheUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The set is applied only once the instance exists; leaving out this call returns a use case
    // whose setter was never invoked.
    BoilPointListReadCacheUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static BoilPointListReadCacheUseCase_Factory create(
      Provider<BoilPointListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    return new BoilPointListReadCacheUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Skips the setter step entirely, so callers must follow up with injectSetTransformers or an
   * equivalent call.
   */
  public static BoilPointListReadCacheUseCase newBoilPointListReadCacheUseCase(
      BoilPointListRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new BoilPointListReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
