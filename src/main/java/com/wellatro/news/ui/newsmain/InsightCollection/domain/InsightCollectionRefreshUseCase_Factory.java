/*
 * Builds InsightCollectionRefreshUseCase instances in two steps. It constructs the use case from
 * the repository and the IO and UI schedulers, then sets the refresh transformer set through the
 * setter. get() forwards to provideInstance, which reads every provider again on each call, so
 * repeated get() calls on this factory produce separate objects. The component wraps the factory
 * in DoubleCheck to keep one. The static create method is how the component builds the factory.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.domain;

import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class InsightCollectionRefreshUseCase_Factory implements Factory<InsightCollectionRefreshUseCase> {
  /**
   * All four providers are kept unresolved until get() runs, and none is null-checked here.
   */
  public final Provider<NewsCollectionRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider;

  public InsightCollectionRefreshUseCase_Factory(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public InsightCollectionRefreshUseCase get() {
    // Each call resolves all four providers again and returns a new use case.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static InsightCollectionRefreshUseCase provideInstance(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider) {
    // Constructor first, setter second: the transformer set can only be applied to an existing
    // instance, so it is absent while the constructor and its super call run.
    InsightCollectionRefreshUseCase instance = new InsightCollectionRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    InsightCollectionRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static InsightCollectionRefreshUseCase_Factory create(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider) {
    return new InsightCollectionRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
