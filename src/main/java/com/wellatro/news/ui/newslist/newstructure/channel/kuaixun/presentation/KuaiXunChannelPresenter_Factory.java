/*
 * Builds KuaiXunChannelPresenter instances for Dagger from six providers, one for each constructor
 * argument of the presenter. get() hands the stored providers to the static provideInstance.
 * provideInstance resolves each provider once and passes the results, in constructor order, to a
 * new presenter. create() wraps a set of providers in a factory, and newKuaiXunChannelPresenter
 * builds the presenter straight from instances the caller already holds. Nothing is cached here,
 * so whether dependencies are shared between presenters depends only on the providers passed in.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The only state is the six providers, fixed at construction and never reassigned, so one factory
 * can be asked for presenters any number of times.
 */
public final class KuaiXunChannelPresenter_Factory implements Factory<KuaiXunChannelPresenter> {
  /**
   * Each provider field is read only in get(), which forwards all six unchanged to
   * provideInstance.
   */
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  /**
   * Supplies the refresh presenter that becomes the last constructor argument of the channel
   * presenter.
   */
  private final Provider<KuaixunRefreshPresenter> refreshPresenterProvider;

  public KuaiXunChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<KuaixunRefreshPresenter> refreshPresenterProvider) {
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public KuaiXunChannelPresenter get() {
    // Each call resolves every provider again and returns a fresh presenter, because no instance
    // is kept in this factory.
    return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, refreshPresenterProvider);
  }

  public static KuaiXunChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<KuaixunRefreshPresenter> refreshPresenterProvider) {
    // Arguments are evaluated left to right, so the providers are queried in parameter order; if
    // any get() throws, no presenter is built and the later providers are not queried.
    return new KuaiXunChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), refreshPresenterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the providers are stored as given and are
   * not resolved until get() is called.
   */
  public static KuaiXunChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<KuaixunRefreshPresenter> refreshPresenterProvider) {
    return new KuaiXunChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Skips providers entirely: the given instances go straight into the constructor in the same
   * order provideInstance uses.
   */
  public static KuaiXunChannelPresenter newKuaiXunChannelPresenter(ChannelData channelData,
      ChannelBookStateChangeUseCase bookStateChangeUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
      KuaixunRefreshPresenter refreshPresenter) {
    return new KuaiXunChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, refreshPresenter);
  }
}
