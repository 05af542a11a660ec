/*
 * Supplies KuaishouThemeChannelPresenter instances to the dagger graph by pairing each of the
 * presenter's seven constructor dependencies with a javax.inject Provider. Construction of the
 * factory only records the providers. A get call routes through the static provideInstance, which
 * pulls one value from every provider and passes them to the presenter constructor. Callers
 * holding concrete dependencies can use newKuaishouThemeChannelPresenter instead and bypass the
 * providers. The only shared state is the seven final provider fields, written once in the
 * constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme;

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
 * Final implementation of dagger's Factory for the theme presenter. It holds nothing but immutable
 * provider references, so repeated get calls do not affect one another through this object.
 */
public final class KuaishouThemeChannelPresenter_Factory implements Factory<KuaishouThemeChannelPresenter> {
    /**
     * Each provider field is read only in get. Channel data is the first value fetched when a
     * presenter is built.
     */
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

    private final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    /**
     * Supplies the refresh presenter that becomes the seventh and last constructor argument of the
     * theme presenter.
     */
    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    /**
     * Copies the providers into fields without validating them. A null provider is accepted here
     * and fails with a NullPointerException later, at the first get.
     */
    public KuaishouThemeChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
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
    public KuaishouThemeChannelPresenter get() {
        // Forwards the stored providers to provideInstance rather than duplicating its logic. The
        // result is a new KuaishouThemeChannelPresenter on every call, because provideInstance
        // always invokes new.
        return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Static factory method matching the constructor's seven parameters one for one. Each call
     * allocates a separate factory object.
     */
    public static KuaishouThemeChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider,
                                                               Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                                               Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                               Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                               Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                                               Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                               Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new KuaishouThemeChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Direct construction path that needs no providers. For example, a caller can supply a
     * ChannelData, the five use cases and a NormalRefreshPresenter, and receives a presenter built
     * from exactly those objects, in the same parameter order as the presenter constructor.
     */
    public static KuaishouThemeChannelPresenter newKuaishouThemeChannelPresenter(ChannelData channelData, ChannelBookStateChangeUseCase bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        return new KuaishouThemeChannelPresenter(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    /**
     * Does the work shared by get and any static caller: one get per provider, then one
     * constructor call. The parameter order here must match the KuaishouThemeChannelPresenter
     * constructor, since values are forwarded by position.
     */
    public static KuaishouThemeChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider,
                                                                Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
                                                                Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                                Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
                                                                Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
                                                                Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
                                                                Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        // Provider.get calls run in argument order, from channelDataProvider to
        // refreshPresenterProvider. An exception from any of them aborts construction after the
        // earlier providers have already been resolved.
        return new KuaishouThemeChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }
}
