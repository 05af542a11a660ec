/*
 * Builds PushHistoryReadCacheUseCase objects for Dagger from four stored providers. Each get()
 * resolves the repository and the two schedulers for the constructor. It then passes the set of
 * ReadCacheResponse transformers to
 * PushHistoryReadCacheUseCase_MembersInjector.injectSetTransformers, so the instance has its
 * transformers before it is returned.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PushHistoryReadCacheUseCase_Factory implements Factory<PushHistoryReadCacheUseCase> {
  public final Provider<PushHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
      observableTransformersProvider;

  /**
   * Only keeps references; no provider is asked for a value until get(), so failures in building
   * dependencies surface there rather than here.
   */
  public PushHistoryReadCacheUseCase_Factory(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public PushHistoryReadCacheUseCase get() {
    // Each call goes through provideInstance and so yields a freshly constructed use case; nothing
    // is cached in this class.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static PushHistoryReadCacheUseCase provideInstance(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    // The two scheduler providers have the same type, so the compiler will not catch a swapped
    // pair. The thread scheduler must come second and the post-thread scheduler third, matching
    // the constructor.
    PushHistoryReadCacheUseCase instance =
        new PushHistoryReadCacheUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Setter injection runs after the constructor returns, so the transformers are not available
    // inside the constructor. This set comes from the provider, not the empty default used by
    // injectMembers.
    PushHistoryReadCacheUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Static way to obtain a factory over the same four providers; none of them is resolved here.
   */
  public static PushHistoryReadCacheUseCase_Factory create(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          observableTransformersProvider) {
    return new PushHistoryReadCacheUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
