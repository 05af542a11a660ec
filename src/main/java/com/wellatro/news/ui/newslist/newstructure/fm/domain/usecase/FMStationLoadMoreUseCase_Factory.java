/*
 * Builds FMStationLoadMoreUseCase objects from a station repository, two schedulers and a set of
 * RefreshResponse transformers. Each get call reads all four providers and builds the use case
 * with the repository and both schedulers. It then hands the set to setTransformers before
 * returning. The static create and provideInstance methods expose the same steps without needing a
 * factory instance.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMStationRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FMStationLoadMoreUseCase_Factory implements Factory<FMStationLoadMoreUseCase> {
  public final Provider<FMStationRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Applied through FMStationLoadMoreUseCase_MembersInjector after the constructor runs, not
   * passed to it.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public FMStationLoadMoreUseCase_Factory(Provider<FMStationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FMStationLoadMoreUseCase get() {
    // Goes through the static method, so instances from either path are configured identically.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FMStationLoadMoreUseCase provideInstance(Provider<FMStationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Argument order is repository, thread scheduler, post-thread scheduler. Mixing up the two
    // scheduler providers would swap them in the use case.
    FMStationLoadMoreUseCase instance = new FMStationLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Runs after the constructor, so an instance is never returned without setTransformers having
    // been called.
    FMStationLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FMStationLoadMoreUseCase_Factory create(Provider<FMStationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new FMStationLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
