package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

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
 * Builds KuaiShouChannelPresenter instances from seven providers. Nothing is cached here. Every
 * get() creates a new presenter and asks each provider again, so whether two presenters share a
 * dependency depends only on the providers passed in.
 */
public final class KuaiShouChannelPresenter_Factory implements Provider2<KuaiShouChannelPresenter> {
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider;

    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    private final Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider;

    private final Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    /**
     * Only stores the providers. None is called until get() or provideInstance runs, so
     * construction resolves no dependency.
     */
    public KuaiShouChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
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
    public KuaiShouChannelPresenter get() {
        // Delegates to the static provideInstance, so get() and direct static callers build the
        // presenter the same way.
        return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Static wrapper around the constructor. Like the constructor, it resolves nothing.
     */
    public static KuaiShouChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
                                                          Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                                          Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                          Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                          Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                                          Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                          Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new KuaiShouChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Builds from dependencies the caller has already resolved and touches no provider. Use it
     * when the instances are already at hand.
     */
    public static KuaiShouChannelPresenter newKuaiShouChannelPresenter(ChannelData channelData, NotifyListUpdateUseCase2 bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ImpressionTracker reportViewedIdsInNewsListUseCase, NotifyListUpdateUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        return new KuaiShouChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    public static KuaiShouChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
                                                           Provider<NotifyListUpdateUseCase2> bookStateChangeUseCaseProvider,
                                                           Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                           Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                           Provider<ImpressionTracker> reportViewedIdsInNewsListUseCaseProvider,
                                                           Provider<NotifyListUpdateUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                           Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        // Java evaluates arguments left to right, so each provider's get() is called exactly once,
        // in constructor-parameter order. If a provider throws, no presenter is created and the
        // providers after it are never called.
        return new KuaiShouChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }
}
