/*
 * Builds RealEstateChannelPresenter instances for Dagger's dependency graph. The eight providers
 * handed to the constructor or to create are stored, and each call to get resolves every one of
 * them through provideInstance. The results go, in a fixed order, to the presenter's constructor.
 * No instance is cached here, so each get returns a new presenter, while whether its dependencies
 * are shared depends on the providers passed in. newRealEstateChannelPresenter offers the same
 * construction for callers that already hold the resolved objects.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate;

import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so this object can be passed wherever a
 * Provider<RealEstateChannelPresenter> is expected, for example into another factory's create.
 */
public final class RealEstateChannelPresenter_Factory implements Factory<RealEstateChannelPresenter> {
    /**
     * Each field holds a provider rather than an object, so resolution is deferred until get. The
     * fields are final and set once in the constructor, which lets one factory serve any number of
     * get calls.
     */
    private final Provider<ChannelData> channelDataProvider;
    private final Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider;
    /**
     * Go by the type, not the field name: this supplies the ChannelBookStateChangeUseCase passed as the
     * constructor's third argument.
     */
    private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;
    private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;
    /**
     * Likewise, this supplies the NotifyRepositorySomeDataChangeUseCase passed as the seventh argument.
     */
    private final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
    /**
     * Supplies the eighth and last constructor argument, so its get is invoked last when a
     * presenter is built.
     */
    private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

    /**
     * Stores the providers without calling them, so creating the factory does no injection work. A
     * null provider is not rejected here and would only fail with a NullPointerException once get
     * runs.
     */
    public RealEstateChannelPresenter_Factory(Provider<ChannelData> channelDataProvider, Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider, Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider, Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        this.channelDataProvider = channelDataProvider;
        this.switchRealEstateLocationUseCaseProvider = switchRealEstateLocationUseCaseProvider;
        this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
        this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    @Override
    public RealEstateChannelPresenter get() {
        // Delegates to the static provideInstance, so the instance path and the static path share
        // one construction routine.
        return provideInstance(channelDataProvider, switchRealEstateLocationUseCaseProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    public static RealEstateChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider, Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider, Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider, Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        // Java evaluates arguments left to right, so the providers are queried in parameter order,
        // channel data first and the refresh presenter last. If one throws, the later providers
        // are not queried and no presenter is created.
        return new RealEstateChannelPresenter(channelDataProvider.get(), switchRealEstateLocationUseCaseProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
    }

    /**
     * Static entry point equivalent to the public constructor. It resolves nothing and only wraps
     * the eight providers in a new factory.
     */
    public static RealEstateChannelPresenter_Factory create(Provider<ChannelData> channelDataProvider, Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider, Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider, Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider, Provider<NormalRefreshPresenter> refreshPresenterProvider) {
        return new RealEstateChannelPresenter_Factory(channelDataProvider, switchRealEstateLocationUseCaseProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Proxies {@link RealEstateChannelPresenter#RealEstateChannelPresenter(ChannelData, SwitchRealEstateLocationUseCase, ChannelBookStateChangeUseCase, IncreaseRefCountUseCase, DecreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter)}
     */
    public static RealEstateChannelPresenter newRealEstateChannelPresenter(ChannelData cd, SwitchRealEstateLocationUseCase switchRealEstateLocationUseCase, ChannelBookStateChangeUseCase notifyListUpdateUseCase2, IncreaseRefCountUseCase increaseRefCountUseCase2, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase notifyListUpdateUseCase, NormalRefreshPresenter refreshPresenter) {
        // The parameter names do not follow the types: notifyListUpdateUseCase2 carries the
        // ChannelBookStateChangeUseCase in third position, and notifyListUpdateUseCase carries the
        // NotifyRepositorySomeDataChangeUseCase in seventh. Callers must therefore match arguments
        // by position and type. No providers are involved, so the arguments reach the constructor
        // exactly as given.
        return new RealEstateChannelPresenter(cd, switchRealEstateLocationUseCase, notifyListUpdateUseCase2, increaseRefCountUseCase2, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyListUpdateUseCase, refreshPresenter);
    }
}
