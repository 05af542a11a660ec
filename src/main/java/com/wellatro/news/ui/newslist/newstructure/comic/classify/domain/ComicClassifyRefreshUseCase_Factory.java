/*
 * Dagger factory for ComicClassifyRefreshUseCase, built the same way as the load-more factory from
 * a repository provider, a work Scheduler provider and a post Scheduler provider. Each get() goes
 * through provideInstance, which pulls one value from every provider and returns a fresh use case,
 * so sharing depends on the caller wrapping the factory.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.data.ComicClassifyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicClassifyRefreshUseCase_Factory implements Factory<ComicClassifyRefreshUseCase> {
  public final Provider<ComicClassifyRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicClassifyRefreshUseCase_Factory(
      Provider<ComicClassifyRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicClassifyRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static ComicClassifyRefreshUseCase provideInstance(
      Provider<ComicClassifyRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Arguments go in the order repository, work scheduler, post scheduler; the component passes
    // its IO scheduler second and its UI scheduler third.
    return new ComicClassifyRefreshUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postThreadSchedulerProvider.get());
  }

  /**
   * Holds the providers without calling them, so the component can build this factory before any
   * dependency has been created.
   */
  public static ComicClassifyRefreshUseCase_Factory create(
      Provider<ComicClassifyRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicClassifyRefreshUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
