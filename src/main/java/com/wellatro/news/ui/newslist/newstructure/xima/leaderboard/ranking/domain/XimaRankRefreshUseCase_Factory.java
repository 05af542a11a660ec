/*
 * Creates XimaRankRefreshUseCase from a repository provider and two scheduler providers, in the
 * same shape as the load-more factory. Each get call resolves all three providers and hands the
 * values to the constructor, while create only stores them. In DaggerXimaRankComponent both
 * factories receive the same cached repository provider. Refresh and load-more therefore work on
 * one XimaRankRepository, with its shared page counter and album list.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data.XimaRankRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaRankRefreshUseCase_Factory implements Factory<XimaRankRefreshUseCase> {
  public final Provider<XimaRankRepository> repositoryProvider;

  /**
   * Receives the io scheduler in DaggerXimaRankComponent, while the post-thread provider receives
   * the ui scheduler.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaRankRefreshUseCase_Factory(Provider<XimaRankRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaRankRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaRankRefreshUseCase provideInstance(
      Provider<XimaRankRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaRankRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaRankRefreshUseCase_Factory create(
      Provider<XimaRankRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaRankRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
