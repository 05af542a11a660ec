/*
 * Builds KuaiShouChannelPresenter objects for the dagger dependency graph from seven javax.inject
 * Provider instances, one for each presenter constructor argument. The constructor or the static
 * create method captures the providers. Each later get call hands them to provideInstance, which
 * resolves every provider and calls the presenter constructor. The static
 * newKuaiShouChannelPresenter skips providers entirely, for callers that already hold the seven
 * dependencies. The only state is the final provider fields, which are set once and only read
 * afterward.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the graph can use this object wherever it needs a source of
 * KuaiShouChannelPresenter instances. The class is final and keeps no mutable state.
 */
public final class KuaiShouChannelPresenter_Factory implements Factory<KuaiShouChannelPresenter> {
    /**
     * Providers are stored, not queried. Constructing the factory calls none of them; they are
     * resolved only inside provideInstance.
     */
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

    private final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    /**
     * The refresh presenter is the last constructor argument of the presenter, and its provider is
     * queried last for the same reason.
     */
    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    /**
     * Stores each provider as given, with no null check. A null provider surfaces as a
     * NullPointerException only when get or provideInstance first dereferences it, not here.
     */
    public KuaiShouChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
                                            Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                            Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                            Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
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
        // Delegates to the static provideInstance, so the instance path and the static path share
        // one construction routine. Every call builds a fresh presenter because provideInstance
        // always uses new, whatever the dependency providers themselves return.
        return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Static equivalent of the constructor. It takes the same seven providers in the same order
     * and returns a new factory on each call, with no caching.
     */
    public static KuaiShouChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
                                                          Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                                          Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                          Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                          Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                                          Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                          Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new KuaiShouChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Constructs a presenter from ready-made dependencies with no Provider lookups, for example
     * when a caller already holds a ChannelData and the six other objects. The argument order
     * mirrors the presenter constructor exactly.
     */
    public static KuaiShouChannelPresenter newKuaiShouChannelPresenter(ChannelData channelData, ChannelBookStateChangeUseCase bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        return new KuaiShouChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    /**
     * Resolves each provider once per call and forwards the results by position, so this parameter
     * list must stay in the same order as the KuaiShouChannelPresenter constructor.
     */
    public static KuaiShouChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
                                                           Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                                           Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                           Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                           Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                                           Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                           Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        // Java evaluates arguments left to right, so channelDataProvider.get runs first and
        // refreshPresenterProvider.get runs last. If any get throws, no presenter is constructed,
        // but the providers called before it have already been resolved.
        return new KuaiShouChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }
}
