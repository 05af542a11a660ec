package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for XimaPaidRefreshUseCase, which needs a repository and two Scheduler instances.
 * Both schedulers share the type Scheduler, so only their position tells them apart. In
 * DaggerXimaPaidComponent the IO scheduler is passed second and the UI scheduler third, and
 * swapping these would silently run work on the wrong thread.
 */
public final class XimaPaidRefreshUseCase_Factory implements Factory<XimaPaidRefreshUseCase> {
  private final Provider<XimaPaidRepository> repositoryProvider;

  /**
   * Passed to the use case as its second constructor argument; the component wires the IO
   * scheduler here.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Passed as the third constructor argument; the component wires the UI scheduler here.
   */
  private final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaPaidRefreshUseCase_Factory(
      Provider<XimaPaidRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaPaidRefreshUseCase get() {
    // Resolves all three providers on every call and builds a new use case.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaPaidRefreshUseCase provideInstance(
      Provider<XimaPaidRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaPaidRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaPaidRefreshUseCase_Factory create(
      Provider<XimaPaidRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaPaidRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
