package com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new HotChannelPresenter from its providers.
 */
public final class HotChannelPresenter_Factory implements Factory<HotChannelPresenter> {
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<HotRefreshPresenter> refreshPresenterProvider;

  public HotChannelPresenter_Factory(Provider<ChannelData> channelDataProvider, Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<HotRefreshPresenter> refreshPresenterProvider) {
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public HotChannelPresenter get() {
    return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, refreshPresenterProvider);
  }

  public static HotChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider, Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<HotRefreshPresenter> refreshPresenterProvider) {
    HotChannelPresenter instance = new HotChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), refreshPresenterProvider.get());
    return instance;
  }

  public static HotChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider, Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<HotRefreshPresenter> refreshPresenterProvider) {
    return new HotChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, refreshPresenterProvider);
  }

  public static HotChannelPresenter newHotChannelPresenter(ChannelData channelData, ChannelBookStateChangeUseCase bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, HotRefreshPresenter refreshPresenter) {
    return new HotChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, refreshPresenter);
  }
}
