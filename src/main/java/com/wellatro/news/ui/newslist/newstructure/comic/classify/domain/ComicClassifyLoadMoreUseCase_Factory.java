/*
 * Dagger factory that assembles a ComicClassifyLoadMoreUseCase from a repository provider and two
 * Scheduler providers, one for running work and one for posting results. get() delegates to the
 * static provideInstance, which reads each provider at call time and constructs a new use case on
 * every call. Any sharing comes from wrapping this factory, as the component does with
 * DoubleCheck. create() only stores the providers, so nothing is resolved until get().
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.data.ComicClassifyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicClassifyLoadMoreUseCase_Factory implements Factory<ComicClassifyLoadMoreUseCase> {
  public final Provider<ComicClassifyRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicClassifyLoadMoreUseCase_Factory(
      Provider<ComicClassifyRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicClassifyLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static ComicClassifyLoadMoreUseCase provideInstance(
      Provider<ComicClassifyRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Both schedulers have the type Scheduler, so swapping these two arguments would still compile
    // but would run work and post results on the wrong threads.
    return new ComicClassifyLoadMoreUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postThreadSchedulerProvider.get());
  }

  public static ComicClassifyLoadMoreUseCase_Factory create(
      Provider<ComicClassifyRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicClassifyLoadMoreUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
