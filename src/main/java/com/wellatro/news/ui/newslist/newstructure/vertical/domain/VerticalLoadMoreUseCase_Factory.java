/*
 * Dagger factory for VerticalLoadMoreUseCase. It keeps four providers and, on each get(), builds
 * the use case from the repository and two schedulers through its constructor, then hands it the
 * transformer set through a setter. get() delegates to the static provideInstance, so both paths
 * construct the use case identically; create only wraps the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class VerticalLoadMoreUseCase_Factory implements Factory<VerticalLoadMoreUseCase> {
  public final Provider<VerticalRepository> repositoryProvider;

  /**
   * The two Scheduler providers share a type and are told apart only by position:
   * threadSchedulerProvider feeds the second constructor argument, postThreadSchedulerProvider the
   * third. Swapping them would still compile.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies transformers from RefreshResponse of Card to the same type; they are set after
   * construction, not passed to the constructor.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
      observableTransformersProvider;

  public VerticalLoadMoreUseCase_Factory(
      Provider<VerticalRepository> repositoryProvider,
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
  public VerticalLoadMoreUseCase get() {
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static VerticalLoadMoreUseCase provideInstance(
      Provider<VerticalRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    VerticalLoadMoreUseCase instance =
        new VerticalLoadMoreUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // The constructor has already run by this point, so the use case is built before its
    // transformer set is assigned.
    VerticalLoadMoreUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    // The instance is returned only after the setter call, so callers of provideInstance always
    // receive it with transformers set.
    return instance;
  }

  public static VerticalLoadMoreUseCase_Factory create(
      Provider<VerticalRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
          observableTransformersProvider) {
    return new VerticalLoadMoreUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
