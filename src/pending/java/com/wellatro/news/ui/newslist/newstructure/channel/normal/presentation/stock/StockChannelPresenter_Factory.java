package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock;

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
 * Builds StockChannelPresenter instances from seven providers, one per constructor argument, kept
 * in the constructor's parameter order.
 */
public final class StockChannelPresenter_Factory implements Provider2<StockChannelPresenter> {
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider;

    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    private final Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider;

    private final Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    public StockChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
                                         Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                         Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                         Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                         Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                         Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                         Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        // Providers are only stored; no value is resolved until get() or provideInstance runs.
        this.channelDataProvider = channelDataProvider;
        this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
        this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    /**
     * Static entry point equal to the constructor. The argument order must match the field
     * assignments, or values of matching types would be swapped.
     */
    public static StockChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
                                                       Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                                       Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                       Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                       Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                                       Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                       Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new StockChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Builds a presenter from values that are already resolved, with no provider lookups.
     */
    public static StockChannelPresenter newStockChannelPresenter(ChannelData channelData,
                                                                 NotifyListUpdateUseCase2 bookStateChangeUseCase,
                                                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                                                 DecreaseRefCountUseCase decreaseRefCountUseCase,
                                                                 ImpressionTracker reportViewedIdsInNewsListUseCase,
                                                                 NotifyListUpdateUseCase notifyRepositorySomeDataChangeUseCase,
                                                                 NormalRefreshPresenter refreshPresenter) {
        return new StockChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    /**
     * Calls every provider's get() exactly once, in parameter order, then passes the results to
     * the constructor. Any sharing of those values depends on each provider.
     */
    public static StockChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
                                                        Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                                        Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                        Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                        Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                                        Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                        Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new StockChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }

    /**
     * No caching here: every call to get() builds a new presenter through provideInstance.
     */
    @Override
    public StockChannelPresenter get() {
        return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }
}
