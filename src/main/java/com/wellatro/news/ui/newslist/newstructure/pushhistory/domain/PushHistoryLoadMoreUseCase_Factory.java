/*
 * Builds PushHistoryLoadMoreUseCase objects for Dagger from four providers held in fields. Each
 * get() resolves the repository and both schedulers, passes them to the use case constructor, and
 * then passes the transformer set from the fourth provider to
 * PushHistoryLoadMoreUseCase_MembersInjector.injectSetTransformers. The use case is therefore
 * fully wired before it is returned.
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

public final class PushHistoryLoadMoreUseCase_Factory implements Factory<PushHistoryLoadMoreUseCase> {
  public final Provider<PushHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
      observableTransformersProvider;

  /**
   * Only stores the providers and resolves none of them, so a dependency that cannot yet be built
   * does not fail here but on the first get().
   */
  public PushHistoryLoadMoreUseCase_Factory(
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
  public PushHistoryLoadMoreUseCase get() {
    // Delegates to the static provideInstance, which calls new on every invocation, so this
    // factory never caches or reuses a use case.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static PushHistoryLoadMoreUseCase provideInstance(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    // Arguments go in the order repository, thread scheduler, post-thread scheduler. Both
    // schedulers share one type, so a swapped order would still compile; it must match the
    // constructor's parameter order.
    PushHistoryLoadMoreUseCase instance =
        new PushHistoryLoadMoreUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformer set is applied by setter after construction, so the constructor never
    // receives it. Here it comes from the provider, unlike injectMembers, which supplies an empty
    // set.
    PushHistoryLoadMoreUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the same four providers in a new factory without resolving any
   * of them.
   */
  public static PushHistoryLoadMoreUseCase_Factory create(
      Provider<PushHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<
              Set<
                  ObservableTransformer<
                      RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    return new PushHistoryLoadMoreUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
