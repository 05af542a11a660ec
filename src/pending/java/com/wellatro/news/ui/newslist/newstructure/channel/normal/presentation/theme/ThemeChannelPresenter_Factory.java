package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import unnamed.DecreaseRefCountUseCase;
import unnamed.ImpressionTracker;
import unnamed.IncreaseRefCountUseCase;
import unnamed.NotifyListUpdateUseCase;
import unnamed.NotifyListUpdateUseCase2;
import unnamed.Provider;
import unnamed.Provider2;

/**
 * Builds ThemeChannelPresenter instances from one provider per constructor parameter.
 */
public final class ThemeChannelPresenter_Factory implements Provider2<ThemeChannelPresenter> {
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

  private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until get() is called.
   */
  public ThemeChannelPresenter_Factory(
      Provider<ChannelData> channelDataProvider,
      Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.notifyRepositorySomeDataChangeUseCaseProvider =
        notifyRepositorySomeDataChangeUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider once. This class keeps no cached
   * instance, so any sharing within RefreshScope must come from the caller.
   */
  @Override
  public ThemeChannelPresenter get() {
    return provideInstance(
        channelDataProvider,
        bookStateChangeUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        reportViewedIdsInNewsListUseCaseProvider,
        notifyRepositorySomeDataChangeUseCaseProvider,
        refreshPresenterProvider);
  }

  /**
   * Static entry point equivalent to the constructor. The seven providers must be passed in
   * constructor-parameter order.
   */
  public static ThemeChannelPresenter_Factory create(
      Provider<ChannelData> channelDataProvider,
      Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    return new ThemeChannelPresenter_Factory(
        channelDataProvider,
        bookStateChangeUseCaseProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        reportViewedIdsInNewsListUseCaseProvider,
        notifyRepositorySomeDataChangeUseCaseProvider,
        refreshPresenterProvider);
  }

  /**
   * Builds a presenter from already resolved values, skipping the providers entirely. This is
   * useful where the dependencies are already in hand.
   */
  public static ThemeChannelPresenter newThemeChannelPresenter(
      ChannelData channelData,
      NotifyListUpdateUseCase2 bookStateChangeUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      ImpressionTracker reportViewedIdsInNewsListUseCase,
      NotifyListUpdateUseCase notifyRepositorySomeDataChangeUseCase,
      NormalRefreshPresenter normalRefreshPresenter) {
    return new ThemeChannelPresenter(
        channelData,
        bookStateChangeUseCase,
        increaseRefCountUseCase,
        decreaseRefCountUseCase,
        reportViewedIdsInNewsListUseCase,
        notifyRepositorySomeDataChangeUseCase,
        normalRefreshPresenter);
  }

  /**
   * Resolves the providers in declaration order and passes the results positionally. The argument
   * order must keep matching the ThemeChannelPresenter constructor, or values land in the wrong
   * parameters.
   */
  public static ThemeChannelPresenter provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    return new ThemeChannelPresenter(
        channelDataProvider.get(),
        bookStateChangeUseCaseProvider.get(),
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get(),
        reportViewedIdsInNewsListUseCaseProvider.get(),
        notifyRepositorySomeDataChangeUseCaseProvider.get(),
        refreshPresenterProvider.get());
  }
}
