/*
 * Assembles XimaHistoryLoadMoreUseCase from a repository provider and two Scheduler providers.
 * create() merely captures the providers. get() delegates to provideInstance, which resolves all
 * three at call time and constructs a new use case each time.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaHistoryLoadMoreUseCase_Factory implements Factory<XimaHistoryLoadMoreUseCase> {
  public final Provider<XimaHistoryRepository> repositoryProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so the compiler cannot catch them
   * being swapped. Only their position in the constructor tells them apart.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaHistoryLoadMoreUseCase_Factory(Provider<XimaHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaHistoryLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaHistoryLoadMoreUseCase provideInstance(
      Provider<XimaHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Argument order is repository, thread scheduler, then post-thread scheduler, matching the
    // use-case constructor.
    return new XimaHistoryLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaHistoryLoadMoreUseCase_Factory create(
      Provider<XimaHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaHistoryLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
