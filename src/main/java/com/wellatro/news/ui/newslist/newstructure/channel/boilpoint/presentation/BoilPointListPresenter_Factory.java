/*
 * Dagger factory that builds BoilPointListPresenter from six Providers, one per constructor
 * parameter. The constructor only stores the providers; get() asks each one for a value and passes
 * them in constructor order to a new presenter. Static helpers let generated component code make
 * the factory (create), build from providers (provideInstance) or build from ready values
 * (newBoilPointListPresenter). Nothing here caches an instance, so any reuse has to be arranged by
 * the component that holds the factory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can call get() whenever it needs a presenter.
 */
public final class BoilPointListPresenter_Factory implements Factory<BoilPointListPresenter> {
  /**
   * Each field holds the provider for one constructor argument; the six fields match the
   * presenter's parameters one for one.
   */
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<BoilPointListRefreshPresenter> refreshPresenterProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public BoilPointListPresenter_Factory(
      Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<BoilPointListRefreshPresenter> refreshPresenterProvider) {
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call yields a new presenter.
   */
  @Override
  public BoilPointListPresenter get() {
    return provideInstance(
        channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Calls get() on every provider in constructor order: channel data, book-state use case,
   * increase and decrease ref-count use cases, viewed-ids use case, then the refresh presenter. If
   * the presenter's constructor changes, this order must change with it.
   */
  public static BoilPointListPresenter provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<BoilPointListRefreshPresenter> refreshPresenterProvider) {
    return new BoilPointListPresenter(
        channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), refreshPresenterProvider.get());
  }

  /**
   * Builds the factory from the given providers, for use by the component.
   */
  public static BoilPointListPresenter_Factory create(
      Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<BoilPointListRefreshPresenter> refreshPresenterProvider) {
    return new BoilPointListPresenter_Factory(
        channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Constructs the presenter directly from values already resolved, without going through any
   * provider.
   */
  public static BoilPointListPresenter newBoilPointListPresenter(
      ChannelData channelData,
      ChannelBookStateChangeUseCase bookStateChangeUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
      BoilPointListRefreshPresenter refreshPresenter) {
    return new BoilPointListPresenter(
        channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, refreshPresenter);
  }
}
