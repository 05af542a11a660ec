/*
 * Supplies XimaCategoryListLoadMoreUseCase instances to the dependency graph from three providers:
 * the repository, the worker-thread scheduler and the post-thread scheduler. create only stores
 * the providers, and nothing is resolved until get, which calls the static provideInstance to pull
 * one value from each provider and call the constructor. Each get therefore builds a new use case.
 * Sharing one instance is the job of the caller, as DaggerXimaCategoryListComponent does by
 * wrapping this factory in DoubleCheck.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaCategoryListLoadMoreUseCase_Factory implements Factory<XimaCategoryListLoadMoreUseCase> {
  public final Provider<XimaCategoryListRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Both scheduler providers have the same type, so swapping them would still compile but would
   * run work and deliver results on the wrong threads. The second constructor argument is the
   * worker scheduler and the third is the post-thread one.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaCategoryListLoadMoreUseCase_Factory(
      Provider<XimaCategoryListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaCategoryListLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaCategoryListLoadMoreUseCase provideInstance(
      Provider<XimaCategoryListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // The providers are resolved in constructor order (repository, worker, post-thread), and each
    // call to this method resolves them again.
    return new XimaCategoryListLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaCategoryListLoadMoreUseCase_Factory create(
      Provider<XimaCategoryListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // A null provider passed here is not rejected; it fails only later, when get dereferences it.
    return new XimaCategoryListLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
