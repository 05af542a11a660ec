/*
 * Produces ComicCatalogLoadMoreUseCase objects for Dagger from a ComicDetailRepository provider
 * and two Scheduler providers. The instance method get() and the static provideInstance share one
 * path: each provider is asked for a value, and the three values go straight into the use case's
 * constructor in the order repository, thread scheduler, post-thread scheduler. create builds the
 * factory itself from the same three providers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicCatalogLoadMoreUseCase_Factory implements Factory<ComicCatalogLoadMoreUseCase> {
  public final Provider<ComicDetailRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicCatalogLoadMoreUseCase_Factory(
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicCatalogLoadMoreUseCase get() {
    // Returns a new ComicCatalogLoadMoreUseCase each call, since provideInstance always invokes
    // the constructor.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Static so callers holding providers can build a use case without a factory object.
   */
  public static ComicCatalogLoadMoreUseCase provideInstance(
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicCatalogLoadMoreUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static ComicCatalogLoadMoreUseCase_Factory create(
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicCatalogLoadMoreUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
