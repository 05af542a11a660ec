package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import unnamed.DecreaseRefCountUseCase;
import unnamed.ImpressionTracker;
import unnamed.IncreaseRefCountUseCase;
import unnamed.NotifyListUpdateUseCase;
import unnamed.NotifyListUpdateUseCase2;
import unnamed.cz6;
import unnamed.qx6;

/**
 * Builds VideoChannelPresenter from seven sources. Each get() constructs a new presenter.
 */
public final class VideoChannelPresenter_Factory implements qx6<VideoChannelPresenter> {
  private final cz6<ChannelData> channelDataProvider;

  /**
   * Field names do not match the constructor parameters they feed. bookStateChangeUseCaseProvider
   * feeds notifyListUpdateUseCase, reportViewedIdsInNewsListUseCaseProvider feeds
   * impressionTracker, and notifyRepositorySomeDataChangeUseCaseProvider feeds
   * notifyListUpdateUseCase1. Match them by type, not by name.
   */
  private final cz6<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider;

  private final cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final cz6<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider;

  private final cz6<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

  private final cz6<NormalRefreshPresenter> refreshPresenterProvider;

  public VideoChannelPresenter_Factory(cz6<ChannelData> channelDataProvider,
      cz6<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
      cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      cz6<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
      cz6<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      cz6<NormalRefreshPresenter> refreshPresenterProvider) {
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public VideoChannelPresenter get() {
    return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Same as the constructor; it keeps the parameter order.
   */
  public static VideoChannelPresenter_Factory create(
      cz6<ChannelData> channelDataProvider,
      cz6<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
      cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      cz6<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
      cz6<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      cz6<NormalRefreshPresenter> refreshPresenterProvider) {
    return new VideoChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Builds from ready values, with no sources involved. NotifyListUpdateUseCase2 goes second and
   * NotifyListUpdateUseCase sixth. Their types differ, so swapping them fails to compile.
   */
  public static VideoChannelPresenter newVideoChannelPresenter(ChannelData channelData,
      NotifyListUpdateUseCase2 notifyListUpdateUseCase, IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase, ImpressionTracker impressionTracker,
      NotifyListUpdateUseCase notifyListUpdateUseCase1, NormalRefreshPresenter refreshPresenter) {
    return new VideoChannelPresenter(channelData, notifyListUpdateUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, impressionTracker, notifyListUpdateUseCase1, refreshPresenter);
  }

  public static VideoChannelPresenter provideInstance(
      cz6<ChannelData> channelDataProvider,
      cz6<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
      cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      cz6<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
      cz6<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      cz6<NormalRefreshPresenter> refreshPresenterProvider) {
    // get() is called on the sources in the constructor's argument order, left to right.
    return new VideoChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
  }
}
