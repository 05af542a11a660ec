/*
 * Supplies ReportViewedIdsInNewsListUseCase instances to Dagger from one scheduler provider, which
 * is called once per instance. The constructor passes that scheduler into both slots. get()
 * delegates to the static provideInstance, and create wraps the provider in a new factory. Each
 * instance starts with an empty seen-id set and no recorded position.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReportViewedIdsInNewsListUseCase_Factory
    implements Factory<ReportViewedIdsInNewsListUseCase> {
  public final Provider<Scheduler> uiSchedulerProvider;

  public ReportViewedIdsInNewsListUseCase_Factory(Provider<Scheduler> uiSchedulerProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ReportViewedIdsInNewsListUseCase get() {
    return provideInstance(uiSchedulerProvider);
  }

  public static ReportViewedIdsInNewsListUseCase provideInstance(
      Provider<Scheduler> uiSchedulerProvider) {
    return new ReportViewedIdsInNewsListUseCase(uiSchedulerProvider.get());
  }

  public static ReportViewedIdsInNewsListUseCase_Factory create(
      Provider<Scheduler> uiSchedulerProvider) {
    return new ReportViewedIdsInNewsListUseCase_Factory(uiSchedulerProvider);
  }
}
