/*
 * Builds NormalChannelPresenter instances for Dagger by holding one javax.inject.Provider per
 * constructor argument and resolving them only when get() runs. The constructor or create()
 * captures the seven providers, and get() forwards them to provideInstance(). provideInstance()
 * calls each provider's get() and passes the results to the presenter's constructor in the same
 * positional order. newNormalChannelPresenter() skips providers entirely for callers that already
 * hold the dependencies. The fields are final and never reassigned, so one factory can serve
 * repeated get() calls.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import javax.inject.Provider;

/**
 * The seven final fields below are only read by get(). Every provider type is distinct, so passing
 * them to the constructor in the wrong order would fail to compile rather than silently swap
 * dependencies.
 */
public final class NormalChannelPresenter_Factory implements Factory<NormalChannelPresenter> {
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  /**
   * Typed as ReportViewedIdsInNewsListUseCase, and handed to the constructor slot named
   * reportViewedIdsInNewsListUseCase.
   */
  private final Provider<ReportViewedIdsInNewsListUseCase>
      reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<NotifyRepositorySomeDataChangeUseCase>
      notifyRepositorySomeDataChangeUseCaseProvider;

  /**
   * Holds a NormalRefreshPresenter, which is built from five use cases as shown in
   * NormalRefreshPresenter_Factory. An instance of that factory fits this slot because it is
   * itself a Provider of NormalRefreshPresenter.
   */
  private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

  /**
   * Stores the providers without calling any of them, so their dependencies are only needed once
   * get() is first invoked.
   */
  public NormalChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  /**
   * Each call constructs a new NormalChannelPresenter. Whether its dependencies are shared between
   * calls depends on what each provider returns, not on this factory.
   */
  @Override
  public NormalChannelPresenter get() {
    return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Gives the same result as calling the public constructor with the same seven providers.
   */
  public static NormalChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    return new NormalChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved instances. No provider is
   * consulted, so the arguments go to the presenter's constructor unchanged and in the same
   * positional order.
   */
  public static NormalChannelPresenter newNormalChannelPresenter(ChannelData channelData,
      ChannelBookStateChangeUseCase bookStateChangeUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
      NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
      NormalRefreshPresenter refreshPresenter) {
    return new NormalChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
  }

  /**
   * Java evaluates arguments left to right, so channelDataProvider.get() runs first and
   * refreshPresenterProvider.get() last. If any provider throws, the later ones are not called and
   * no presenter is built.
   */
  public static NormalChannelPresenter provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    return new NormalChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
  }
}
