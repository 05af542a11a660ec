/*
 * Dagger factory for the load-more use case, holding providers for the repository and for two
 * schedulers. Each get pulls one value from each provider and passes them to the constructor in
 * the order repository, thread scheduler, post-thread scheduler. The two scheduler providers share
 * the type Provider<Scheduler>, so swapping them in create or provideInstance would still compile
 * but would run the work and deliver its results on each other's schedulers; the component passes
 * the IO scheduler first and the UI scheduler second.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaCategoryAllLoadMoreUseCase_Factory implements Factory<XimaCategoryAllLoadMoreUseCase> {
  public final Provider<XimaCategoryAllRepository> repositoryProvider;

  /**
   * Scheduler the use case receives second in its constructor.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaCategoryAllLoadMoreUseCase_Factory(
      Provider<XimaCategoryAllRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaCategoryAllLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaCategoryAllLoadMoreUseCase provideInstance(
      Provider<XimaCategoryAllRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Arguments follow the constructor's order; the two Scheduler values cannot be told apart by
    // type.
    return new XimaCategoryAllLoadMoreUseCase(
    		repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postThreadSchedulerProvider.get()
    );
  }

  /**
   * Only wraps the given providers; no provider is queried until get is called.
   */
  public static XimaCategoryAllLoadMoreUseCase_Factory create(
      Provider<XimaCategoryAllRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaCategoryAllLoadMoreUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider
    );
  }
}
