package com.wellatro.news.ui.newslist.newstructure.channel;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() calls provideReportViewedIdsInNewsListUseCase on the module with the UI scheduler.
 */
public final class ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory
    implements Factory<ReportViewedIdsInNewsListUseCase> {
  public final ChannelModule module;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory(ChannelModule module,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ReportViewedIdsInNewsListUseCase get() {
    return provideInstance(module, uiSchedulerProvider);
  }

  public static ReportViewedIdsInNewsListUseCase provideInstance(ChannelModule module,
      Provider<Scheduler> uiSchedulerProvider) {
    return proxyProvideReportViewedIdsInNewsListUseCase(module, uiSchedulerProvider.get());
  }

  public static ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory create(
      ChannelModule module, Provider<Scheduler> uiSchedulerProvider) {
    return new ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory(module, uiSchedulerProvider);
  }

  public static ReportViewedIdsInNewsListUseCase proxyProvideReportViewedIdsInNewsListUseCase(
      ChannelModule instance, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(instance.provideReportViewedIdsInNewsListUseCase(uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
