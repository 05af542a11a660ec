/*
 * Supplies ComicCatalogRefreshUseCase objects for Dagger, built from providers of
 * ComicDetailRepository and of two Scheduler values. The constructor or the static create stores
 * the providers once; each later get() resolves them again through provideInstance and calls the
 * use case constructor with the results, so this factory never reuses a use case.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicCatalogRefreshUseCase_Factory implements Factory<ComicCatalogRefreshUseCase> {
  public final Provider<ComicDetailRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Resolved into the constructor's third argument; the field above feeds the second.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicCatalogRefreshUseCase_Factory(
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicCatalogRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static ComicCatalogRefreshUseCase provideInstance(
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // If a provider throws on get(), construction stops here and the exception reaches the caller
    // of get().
    return new ComicCatalogRefreshUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static ComicCatalogRefreshUseCase_Factory create(
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicCatalogRefreshUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
