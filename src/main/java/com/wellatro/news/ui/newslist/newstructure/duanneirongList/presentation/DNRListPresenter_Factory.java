/*
 * Builds DNRListPresenter instances for the dependency-injection graph. The factory is made
 * through create with one Provider per constructor argument. Each get call then asks every
 * provider for its value and passes the results, in constructor order, to a new presenter.
 * Providers are only stored when the factory is built, so no dependency is resolved until get
 * runs.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DNRListPresenter_Factory implements
        Factory<DNRListPresenter> {
    /**
     * Each provider field matches one DNRListPresenter constructor parameter; the fields are final
     * and are set only in the constructor.
     */
    public final Provider<ChannelData> channelDataProvider;

    public final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

    public final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public final Provider<DNRListRefreshPresenter> refreshPresenterProvider;

    /**
     * Stores the seven providers without calling any of them.
     */
    public DNRListPresenter_Factory(
            Provider<ChannelData> channelDataProvider,
            Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
            Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
            Provider<DNRListRefreshPresenter> refreshPresenterProvider) {
        this.channelDataProvider = channelDataProvider;
        this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
        this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    /**
     * Delegates to provideInstance with the stored providers, so every call produces a new
     * DNRListPresenter object. Whether its arguments are shared between calls depends only on what
     * each provider returns.
     */
    @Override
    public DNRListPresenter get() {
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
     * Static, so a caller holding the providers can build a presenter without a factory instance.
     */
    public static DNRListPresenter provideInstance(
            Provider<ChannelData> channelDataProvider,
            Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
            Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
            Provider<DNRListRefreshPresenter> refreshPresenterProvider) {
        // Each provider's get runs exactly once per call, from the first argument to the last. A
        // provider that throws stops construction before the presenter exists, and the providers
        // after it are not called.
        return new DNRListPresenter(
                channelDataProvider.get(),
                bookStateChangeUseCaseProvider.get(),
                increaseRefCountUseCaseProvider.get(),
                decreaseRefCountUseCaseProvider.get(),
                reportViewedIdsInNewsListUseCaseProvider.get(),
                notifyRepositorySomeDataChangeUseCaseProvider.get(),
                refreshPresenterProvider.get());
    }

    /**
     * Static entry point that wraps the providers in a factory. Because the seven provider types
     * all differ, passing them in the wrong order fails to compile rather than wiring the wrong
     * dependency.
     */
    public static DNRListPresenter_Factory create(
            Provider<ChannelData> channelDataProvider,
            Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
            Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
            Provider<DNRListRefreshPresenter> refreshPresenterProvider) {
        // Passes the providers through unchanged; none is invoked until get.
        return new DNRListPresenter_Factory(
                channelDataProvider,
                bookStateChangeUseCaseProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider,
                reportViewedIdsInNewsListUseCaseProvider,
                notifyRepositorySomeDataChangeUseCaseProvider,
                refreshPresenterProvider);
    }
}
