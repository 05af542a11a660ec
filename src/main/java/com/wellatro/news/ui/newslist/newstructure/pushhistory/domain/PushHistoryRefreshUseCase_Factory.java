/*
 * Builds PushHistoryRefreshUseCase objects for Dagger from four providers kept in fields. Each
 * get() resolves the repository and both schedulers for the constructor. It then hands the
 * RefreshResponse transformer set to
 * PushHistoryRefreshUseCase_MembersInjector.injectSetTransformers, so every returned instance
 * already has its transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PushHistoryRefreshUseCase_Factory implements Factory<PushHistoryRefreshUseCase> {
  public final Provider<PushHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
      observableTransformersProvider;

  /**
   * Stores the providers without calling them; resolution is deferred to get(), so building
   * dependencies cannot fail during this constructor.
   */
  public PushHistoryRefreshUseCase_Factory(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public PushHistoryRefreshUseCase get() {
    // Delegates to provideInstance, which constructs a new use case on every call; this class
    // holds no cached instance.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static PushHistoryRefreshUseCase provideInstance(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    // Order matters: repository, then thread scheduler, then post-thread scheduler. Since both
    // schedulers are the same type, a swap would compile without error.
    PushHistoryRefreshUseCase instance =
        new PushHistoryRefreshUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Transformers arrive by setter after construction, so the constructor cannot rely on them.
    // They come from the provider, not from the empty set that injectMembers would use.
    PushHistoryRefreshUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Static way to wrap the same four providers in a new factory; nothing is resolved yet.
   */
  public static PushHistoryRefreshUseCase_Factory create(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    return new PushHistoryRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
