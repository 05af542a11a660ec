/*
 * Builds NewsCollectionRefreshUseCase objects from a repository provider, two scheduler providers
 * and a provider of a response transformer set. The providers are stored at construction and read
 * on every get(), so each call yields a new use case. Sharing is handled by the DoubleCheck
 * wrapper the component puts around this factory. Construction takes the repository and
 * schedulers, and the transformers are set afterwards through the members injector.
 */
package com.wellatro.news.ui.newsmain.newscollection.domain;

import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class NewsCollectionRefreshUseCase_Factory
    implements Factory<NewsCollectionRefreshUseCase> {
  public final Provider<NewsCollectionRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Third constructor argument. The component supplies its UI scheduler here and its IO scheduler
   * through threadSchedulerProvider.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The component binds this to the refresh transformer set, which is separate from the one given
   * to the load-more use case.
   */
  public final Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>>
      observableTransformersProvider;

  public NewsCollectionRefreshUseCase_Factory(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public NewsCollectionRefreshUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Calls get() on each of the four providers exactly once. It creates the use case with three of
   * the values, then applies the transformer set, so the returned object already has its
   * transformers.
   */
  public static NewsCollectionRefreshUseCase provideInstance(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>>
          observableTransformersProvider) {
    NewsCollectionRefreshUseCase instance =
        new NewsCollectionRefreshUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Has to come after the constructor call, because setTransformers is invoked on the new
    // instance.
    NewsCollectionRefreshUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Used by the component's initialize(); there the factory is wrapped in DoubleCheck so that one
   * refresh use case exists per component.
   */
  public static NewsCollectionRefreshUseCase_Factory create(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>>
          observableTransformersProvider) {
    return new NewsCollectionRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
