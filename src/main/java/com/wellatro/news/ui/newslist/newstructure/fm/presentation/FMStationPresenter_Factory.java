/*
 * Builds FMStationPresenter objects from four providers: the station data, the refresh presenter
 * and the two ref-count use cases. get resolves every provider at call time and passes the values
 * to the constructor. The constructor builds the request from the data and registers the new
 * presenter with the refresh presenter. Whether two presenters share one refresh presenter depends
 * on that provider's scoping, not on this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMStationPresenter_Factory implements Factory<FMStationPresenter> {
    /**
     * Supplies the from id and subtype that fix the presenter's single request.
     */
    public final Provider<GetStationsData> dataProvider;

    /**
     * Each presenter built here registers itself on the object this provider returns, so a shared
     * instance ends up with the most recent presenter as its listener.
     */
    public final Provider<FMStationRefreshPresenter> refreshPresenterProvider;

    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public FMStationPresenter_Factory(Provider<GetStationsData> dataProvider,
                                      Provider<FMStationRefreshPresenter> refreshPresenterProvider,
                                      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        this.dataProvider = dataProvider;

        this.refreshPresenterProvider = refreshPresenterProvider;

        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;

        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    }

    @Override
    public FMStationPresenter get() {
        // Delegates to the static provideInstance, so the providers are resolved on every get and
        // no presenter is cached here.
        return provideInstance(dataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
    }

    public static FMStationPresenter provideInstance(Provider<GetStationsData> dataProvider,
                                                     Provider<FMStationRefreshPresenter> refreshPresenterProvider,
                                                     Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                     Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        // Calls each provider once, in constructor order: data, refresh presenter, increase use
        // case, decrease use case.
        return new FMStationPresenter(
                dataProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
    }

    public static FMStationPresenter_Factory create(Provider<GetStationsData> dataProvider,
                                                    Provider<FMStationRefreshPresenter> refreshPresenterProvider,
                                                    Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                    Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        // Only stores the providers; nothing is built until get is called.
        return new FMStationPresenter_Factory(dataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
    }
}
