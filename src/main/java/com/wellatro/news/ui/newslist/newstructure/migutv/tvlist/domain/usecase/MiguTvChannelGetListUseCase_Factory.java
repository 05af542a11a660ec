/*
 * Builds MiguTvChannelGetListUseCase instances for Dagger from four providers: a channel
 * repository, two Scheduler values and a set of ObservableTransformer values over
 * MiguChannelRefreshResponse. The constructor or create stores the providers. get forwards them to
 * provideInstance, which resolves the repository and both schedulers into the use case
 * constructor. Only after that does it hand the resolved transformer set to
 * MiguTvChannelGetListUseCase_MembersInjector for setter injection.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguTvChannelGetListUseCase_Factory
    implements Factory<MiguTvChannelGetListUseCase> {
  public final Provider<MiguTvChannelRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This set is not a constructor argument; provideInstance resolves it after the use case is
   * built and applies it through setTransformers.
   */
  public final Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
          MiguChannelRefreshResponse>>>
      observableTransformersProvider;

  public MiguTvChannelGetListUseCase_Factory(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
              MiguChannelRefreshResponse>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public MiguTvChannelGetListUseCase get() {
    // Nothing is cached here, so every call builds a new use case and calls get on all four
    // providers again.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static MiguTvChannelGetListUseCase provideInstance(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
              MiguChannelRefreshResponse>>>
          observableTransformersProvider) {
    // Providers are resolved in argument order: repository, thread scheduler, post-thread
    // scheduler. The two Scheduler providers differ only by position, so swapping them swaps which
    // scheduler fills which constructor slot.
    MiguTvChannelGetListUseCase instance =
        new MiguTvChannelGetListUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // The transformer set is applied to the already constructed object, so the use case exists
    // without transformers until this call returns.
    MiguTvChannelGetListUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * This is the same as calling the constructor; no provider is resolved until get or
   * provideInstance runs.
   */
  public static MiguTvChannelGetListUseCase_Factory create(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
              MiguChannelRefreshResponse>>>
          observableTransformersProvider) {
    return new MiguTvChannelGetListUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
