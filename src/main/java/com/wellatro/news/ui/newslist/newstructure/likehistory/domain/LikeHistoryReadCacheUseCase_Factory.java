/*
 * Dagger factory for LikeHistoryReadCacheUseCase, built from a repository provider, two scheduler
 * providers and a provider of the read-cache transformer set. create() captures the providers
 * without reading them. get() and the static provideInstance read every provider once per call,
 * construct the use case and then inject the transformers, so each get() returns a new instance.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class LikeHistoryReadCacheUseCase_Factory implements Factory<LikeHistoryReadCacheUseCase> {
  public final Provider<LikeHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Its elements transform ReadCacheResponse<Card>, so by type this set differs from the
   * RefreshResponse sets used by the refresh and load-more use cases.
   */
  public final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public LikeHistoryReadCacheUseCase_Factory(
      Provider<LikeHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public LikeHistoryReadCacheUseCase get() {
    return provideInstance(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static LikeHistoryReadCacheUseCase provideInstance(
      Provider<LikeHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    // threadSchedulerProvider fills the constructor's @IO parameter and
    // postThreadSchedulerProvider fills its @UI parameter, so this argument order decides which
    // scheduler goes where.
    LikeHistoryReadCacheUseCase instance =
        new LikeHistoryReadCacheUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Runs after the constructor because setTransformers needs an existing instance. The set is
    // fetched from its provider at this point, not earlier.
    LikeHistoryReadCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static LikeHistoryReadCacheUseCase_Factory create(
      Provider<LikeHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new LikeHistoryReadCacheUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
