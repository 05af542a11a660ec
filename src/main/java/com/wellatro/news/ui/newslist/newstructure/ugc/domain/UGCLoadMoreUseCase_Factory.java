/*
 * Builds UGCLoadMoreUseCase instances for the dependency graph in two steps. First the constructor
 * receives a repository and two schedulers. Then the transformer set is installed through
 * UGCLoadMoreUseCase_MembersInjector.injectSetTransformers. Each get runs the full build, so every
 * call returns a new use case; any sharing of the repository, schedulers or set comes only from
 * the providers. create is the static way to wrap four providers into a factory.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class UGCLoadMoreUseCase_Factory implements Factory<UGCLoadMoreUseCase> {
  public final Provider<UGCListRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the RefreshResponse<Card> transformers, which are read only after the use case has
   * been constructed.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public UGCLoadMoreUseCase_Factory(
      Provider<UGCListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public UGCLoadMoreUseCase get() {
    // Delegates to the static builder so that the instance path and the static path use the same
    // steps in the same order.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static UGCLoadMoreUseCase provideInstance(
      Provider<UGCListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Both scheduler parameters have the same type, Scheduler, so swapping the work scheduler and
    // the post scheduler would still compile but would run the work and its delivery on the wrong
    // threads.
    UGCLoadMoreUseCase instance = new UGCLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Setter injection has to follow construction; an instance that skipped this line would have
    // no transformers set.
    UGCLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static UGCLoadMoreUseCase_Factory create(
      Provider<UGCListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new UGCLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
