/*
 * Builds MiguTvChannelListRefreshUseCase instances for Dagger from a repository provider, two
 * Scheduler providers and a provider of ObservableTransformer sets over
 * MiguChannelRefreshResponse. create or the constructor stores the providers, and get delegates to
 * provideInstance. provideInstance constructs the use case from the repository and the schedulers.
 * It then passes the transformer set through MiguTvChannelListRefreshUseCase_MembersInjector, so
 * setter injection always follows construction.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguTvChannelListRefreshUseCase_Factory
    implements Factory<MiguTvChannelListRefreshUseCase> {
  public final Provider<MiguTvChannelRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This set reaches the use case through setTransformers after construction, not through its
   * constructor.
   */
  public final Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
          MiguChannelRefreshResponse>>>
      observableTransformersProvider;

  public MiguTvChannelListRefreshUseCase_Factory(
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
  public MiguTvChannelListRefreshUseCase get() {
    // Each call creates a fresh use case and resolves every provider again; this class keeps no
    // instance.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static MiguTvChannelListRefreshUseCase provideInstance(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
              MiguChannelRefreshResponse>>>
          observableTransformersProvider) {
    // The resolution order is repository, thread scheduler, then post-thread scheduler. The two
    // Scheduler providers share a type, so only their position decides which constructor parameter
    // each one fills.
    MiguTvChannelListRefreshUseCase instance =
        new MiguTvChannelListRefreshUseCase(
            repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The set is resolved only after construction succeeds; if a constructor-side provider throws,
    // this provider is never called.
    MiguTvChannelListRefreshUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static MiguTvChannelListRefreshUseCase_Factory create(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<MiguChannelRefreshResponse,
              MiguChannelRefreshResponse>>>
          observableTransformersProvider) {
    // Only stores the providers; resolution is deferred until get or provideInstance.
    return new MiguTvChannelListRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }
}
