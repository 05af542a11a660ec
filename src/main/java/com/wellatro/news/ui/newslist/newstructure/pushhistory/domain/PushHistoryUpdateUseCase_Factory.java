/*
 * Builds PushHistoryUpdateUseCase objects for Dagger from four stored providers. Each get()
 * resolves the repository and the two schedulers, constructs the use case, and then passes the
 * UpdateResponse transformer set to
 * PushHistoryUpdateUseCase_MembersInjector.injectSetTransformers. The instance is complete when it
 * is returned.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class PushHistoryUpdateUseCase_Factory implements Factory<PushHistoryUpdateUseCase> {
  public final Provider<PushHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      observableTransformersProvider;

  /**
   * Keeps the providers only; none is queried until get(), so a dependency that cannot be built
   * fails there and not here.
   */
  public PushHistoryUpdateUseCase_Factory(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public PushHistoryUpdateUseCase get() {
    // Routes through provideInstance, which calls new on each invocation, so callers never share
    // an instance through this factory.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static PushHistoryUpdateUseCase provideInstance(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    // The scheduler providers share a type, so only this argument order keeps the thread scheduler
    // second and the post-thread scheduler third, as the constructor expects.
    PushHistoryUpdateUseCase instance =
        new PushHistoryUpdateUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Injection by setter follows construction, so the constructor does not see the transformers.
    // This set comes from the provider, unlike the empty set used by injectMembers.
    PushHistoryUpdateUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Static way to build a factory over the given providers without resolving them.
   */
  public static PushHistoryUpdateUseCase_Factory create(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      UpdateResponse<Card>, UpdateResponse<Card>>>>
          observableTransformersProvider) {
    return new PushHistoryUpdateUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
