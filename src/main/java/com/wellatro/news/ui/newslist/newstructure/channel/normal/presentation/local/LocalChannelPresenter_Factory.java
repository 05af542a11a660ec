/*
 * Supplies LocalChannelPresenter objects to Dagger's dependency graph by holding eight providers,
 * one for each presenter constructor argument. The constructor and the static create method only
 * store those providers. Each call to get() goes through provideInstance, which asks every
 * provider for a value and passes the results to a brand-new presenter. newLocalChannelPresenter
 * is the path for callers that already hold resolved dependencies and want no provider lookups.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import javax.inject.Provider;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

/**
 * Holds no state beyond the eight final provider references, so one factory can serve any number
 * of get() calls and each call sees whatever the providers return at that moment.
 */
public final class LocalChannelPresenter_Factory implements Factory<LocalChannelPresenter> {
  /**
   * The fields are declared in the same order as the presenter's constructor parameters, and every
   * call site in this class passes them in that order.
   */
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<SwitchLocationUseCase> switchLocationUseCaseProvider;

  private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

  private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

  public LocalChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
      Provider<SwitchLocationUseCase> switchLocationUseCaseProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    // The providers are stored without null checks. A null provider is accepted here and only
    // fails with a NullPointerException when get() later dereferences it.
    this.channelDataProvider = channelDataProvider;
    this.switchLocationUseCaseProvider = switchLocationUseCaseProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public LocalChannelPresenter get() {
    // Delegates to the static method so that instance-based and static construction share one code
    // path.
    return provideInstance(channelDataProvider, switchLocationUseCaseProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Does the same as calling the constructor directly. It is kept as a static entry point that
   * callers can use without naming the constructor.
   */
  public static LocalChannelPresenter_Factory create(
      Provider<ChannelData> channelDataProvider,
      Provider<SwitchLocationUseCase> switchLocationUseCaseProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    return new LocalChannelPresenter_Factory(channelDataProvider, switchLocationUseCaseProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Skips the providers entirely. The caller is responsible for passing already-built dependencies
   * in constructor order, and nothing here checks them for null.
   */
  public static LocalChannelPresenter newLocalChannelPresenter(ChannelData channelData, SwitchLocationUseCase switchLocationUseCase, ChannelBookStateChangeUseCase bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
    return new LocalChannelPresenter(channelData, switchLocationUseCase, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
  }

  /**
   * Resolves every dependency at call time rather than caching it. Whether two presenters share a
   * use case therefore depends only on how each provider is scoped, not on this factory.
   */
  public static LocalChannelPresenter provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<SwitchLocationUseCase> switchLocationUseCaseProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // starting with channel data and ending with the refresh presenter. If any provider throws,
    // the providers after it are not called and no presenter is created.
    return new LocalChannelPresenter(channelDataProvider.get(), switchLocationUseCaseProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
  }
}
