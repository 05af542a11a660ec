/*
 * Builds InsightCollectionLoadMoreUseCase instances for the dependency graph in two steps. It
 * calls the constructor with the repository and both schedulers, then passes the transformer set
 * to the setter. get() delegates to provideInstance, which pulls a value from every provider on
 * each call, so this factory by itself does no caching. The component wraps it in DoubleCheck to
 * keep a single instance. The static create method is what the component uses to obtain the
 * factory.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.domain;

import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class InsightCollectionLoadMoreUseCase_Factory implements Factory<InsightCollectionLoadMoreUseCase> {
  /**
   * The providers are stored but not resolved, so nothing is fetched until get() runs. They are
   * not null-checked here.
   */
  public final Provider<NewsCollectionRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider;

  public InsightCollectionLoadMoreUseCase_Factory(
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
  public InsightCollectionLoadMoreUseCase get() {
    // Each call builds a new use case, with a fresh lookup from all four providers.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static InsightCollectionLoadMoreUseCase provideInstance(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider) {
    // The constructor must run first because setter injection needs a live instance. As a result,
    // the transformer set is not yet present while the constructor and its super call run.
    InsightCollectionLoadMoreUseCase instance = new InsightCollectionLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    InsightCollectionLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static InsightCollectionLoadMoreUseCase_Factory create(
      Provider<NewsCollectionRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> observableTransformersProvider) {
    return new InsightCollectionLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
