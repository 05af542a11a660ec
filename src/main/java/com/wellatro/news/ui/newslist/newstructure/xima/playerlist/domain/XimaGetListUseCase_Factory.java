/*
 * Creates XimaGetListUseCase instances from three providers: the repository and two Scheduler
 * providers. The factory only stores the providers. Every call to get asks each provider again and
 * passes the results on, so any sharing of the repository or schedulers comes from the providers
 * themselves.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaGetListUseCase_Factory implements Factory<XimaGetListUseCase> {
  public final Provider<XimaRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaGetListUseCase_Factory(Provider<XimaRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaGetListUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaGetListUseCase provideInstance(Provider<XimaRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Both scheduler providers have the same type, so only argument order separates them. The
    // first goes to threadScheduler and the second to postThreadScheduler, and swapping them swaps
    // the threads the use case uses.
    return new XimaGetListUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaGetListUseCase_Factory create(Provider<XimaRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaGetListUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
