package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme;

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
 * Builds KuaishouThemeChannelPresenter instances from seven providers. Every get() creates a new
 * presenter and asks each provider again, with no caching. The presenter it returns has no
 * channel-info listener, so setOnChannelInfoUpdateListener must be called for onRefreshSuccess to
 * report channel info.
 */
public final class KuaishouThemeChannelPresenter_Factory implements Provider2<KuaishouThemeChannelPresenter> {
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider;

    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    private final Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider;

    private final Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    /**
     * Only stores the providers and calls none of them. Dependencies are resolved later, on each
     * get().
     */
    public KuaishouThemeChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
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
        this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    @Override
    public KuaishouThemeChannelPresenter get() {
        // Delegates to the static provideInstance, so get() and direct static callers build the
        // presenter identically.
        return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Static wrapper around the constructor. It resolves nothing.
     */
    public static KuaishouThemeChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
                                                               Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                                               Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                               Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                               Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                                               Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                               Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new KuaishouThemeChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Builds from instances the caller has already resolved, bypassing every provider. The result
     * still needs its listener set separately.
     */
    public static KuaishouThemeChannelPresenter newKuaishouThemeChannelPresenter(ChannelData channelData, NotifyListUpdateUseCase2 bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ImpressionTracker reportViewedIdsInNewsListUseCase, NotifyListUpdateUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        return new KuaishouThemeChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    public static KuaishouThemeChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
                                                                Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                                                Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                                Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                                Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                                                Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                                Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        // Arguments are evaluated left to right, so each provider's get() is called exactly once,
        // in constructor-parameter order. If one throws, no presenter is built and the remaining
        // providers are not called.
        return new KuaishouThemeChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }
}
