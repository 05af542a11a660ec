package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new PopularChannelPresenter from its providers.
 */
public final class PopularChannelPresenter_Factory implements Factory<PopularChannelPresenter> {
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<PopularRefreshPresenter> popularRefreshPresenterProvider;

  private final Provider<PopularChannelRefreshHeaderManager> refreshHeaderManagerProvider;

  public PopularChannelPresenter_Factory(Provider<ChannelData> channelDataProvider, Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<PopularRefreshPresenter> popularRefreshPresenterProvider, Provider<PopularChannelRefreshHeaderManager> refreshHeaderManagerProvider) {
    this.channelDataProvider = channelDataProvider;
    this.channelBookStateChangeUseCaseProvider = channelBookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.popularRefreshPresenterProvider = popularRefreshPresenterProvider;
    this.refreshHeaderManagerProvider = refreshHeaderManagerProvider;
  }

  @Override
  public PopularChannelPresenter get() {
    return provideInstance(channelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, popularRefreshPresenterProvider, refreshHeaderManagerProvider);
  }

  public static PopularChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider, Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<PopularRefreshPresenter> popularRefreshPresenterProvider, Provider<PopularChannelRefreshHeaderManager> refreshHeaderManagerProvider) {
    PopularChannelPresenter instance = new PopularChannelPresenter(channelDataProvider.get(), channelBookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), popularRefreshPresenterProvider.get(), refreshHeaderManagerProvider.get());
    return instance;
  }

  public static PopularChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider, Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<PopularRefreshPresenter> popularRefreshPresenterProvider, Provider<PopularChannelRefreshHeaderManager> refreshHeaderManagerProvider) {
    return new PopularChannelPresenter_Factory(channelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, popularRefreshPresenterProvider, refreshHeaderManagerProvider);
  }

  public static PopularChannelPresenter newPopularChannelPresenter(ChannelData channelData, ChannelBookStateChangeUseCase channelBookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, PopularRefreshPresenter popularRefreshPresenter, PopularChannelRefreshHeaderManager refreshHeaderManager) {
    return new PopularChannelPresenter(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, popularRefreshPresenter, refreshHeaderManager);
  }
}
