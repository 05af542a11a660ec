/*
 * Builds StockChannelPresenter's sibling, SingleNormalChannelPresenter, for dependency injection
 * from seven providers: channel data, a book-state-change use case, increase and decrease
 * ref-count use cases, a viewed-ids report use case, a repository data-change notifier and a
 * NormalRefreshPresenter. The providers are stored at construction and resolved only when get()
 * runs. get() delegates to the static provideInstance, which pulls one value from each provider
 * and passes them positionally to the presenter constructor. newSingleNormalChannelPresenter takes
 * already-resolved values instead, for callers that hold instances rather than providers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal;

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
 * dagger.internal.Factory extends javax.inject.Provider, so an instance can be passed wherever a
 * Provider<SingleNormalChannelPresenter> is expected, letting other objects depend on the
 * presenter lazily.
 */
public final class SingleNormalChannelPresenter_Factory implements Factory<SingleNormalChannelPresenter> {
    /**
     * Each field keeps a provider, not a value, so creating the factory builds no dependency;
     * every get() asks all seven providers again.
     */
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

    private final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    /**
     * The providers are stored without null checks, so a null provider only shows up as a
     * NullPointerException when get() later calls it.
     */
    public SingleNormalChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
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

    /**
     * Static equivalent of the constructor that returns a new factory on every call; nothing is
     * cached, so two calls with the same providers yield two independent factories.
     */
    public static SingleNormalChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
                                                              Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                                              Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                              Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                              Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                                              Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                              Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new SingleNormalChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Skips providers entirely: the given instances are forwarded unchanged and in the same order
     * to the presenter constructor, so the presenter holds exactly those objects.
     */
    public static SingleNormalChannelPresenter newSingleNormalChannelPresenter(ChannelData channelData,
                                                                               ChannelBookStateChangeUseCase bookStateChangeUseCase,
                                                                               IncreaseRefCountUseCase increaseRefCountUseCase,
                                                                               DecreaseRefCountUseCase decreaseRefCountUseCase,
                                                                               ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                                                               NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                                                               NormalRefreshPresenter refreshPresenter) {
        return new SingleNormalChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    /**
     * Java evaluates arguments left to right, so channelDataProvider.get() runs first and
     * refreshPresenterProvider.get() last; if one provider throws, the ones after it are never
     * queried and no presenter is built.
     */
    public static SingleNormalChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
                                                               Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                                               Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                               Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                               Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                                               Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                               Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new SingleNormalChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }

    /**
     * Every call constructs a fresh presenter through provideInstance; whether its dependencies
     * are fresh too depends on how each provider is bound, since a scoped provider would hand back
     * the same object each time.
     */
    @Override
    public SingleNormalChannelPresenter get() {
        return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }
}
