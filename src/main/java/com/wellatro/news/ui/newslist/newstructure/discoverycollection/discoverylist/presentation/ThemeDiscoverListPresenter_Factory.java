/*
 * Dagger factory that builds a ThemeDiscoverListPresenter from four providers. get delegates to
 * the static provideInstance, which calls each provider once and passes the results to the @Inject
 * constructor in data, refresh presenter, increase, decrease order. Every get therefore yields a
 * new presenter, and any scoping depends on how the component wraps this factory. create is the
 * static entry point that builds the factory itself.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDiscoverListPresenter_Factory implements Factory<ThemeDiscoverListPresenter> {
    /**
     * The providers are public and final so component code can read them; none of them is checked
     * for null here.
     */
    public final Provider<GetThemeDiscoverListData> dataProvider;

    public final Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider;

    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public ThemeDiscoverListPresenter_Factory(
            Provider<GetThemeDiscoverListData> dataProvider,
            Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        this.dataProvider = dataProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    }

    @Override
    public ThemeDiscoverListPresenter get() {
        // Each call builds a new presenter. That presenter also adds its own refresh-complete
        // listener to whatever refresh presenter the provider returns, so two presenters sharing
        // one refresh presenter would each post the title event.
        return provideInstance(dataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
    }

    /**
     * The providers are called in the constructor's parameter order. All four types are distinct,
     * so swapping two arguments would fail to compile.
     */
    public static ThemeDiscoverListPresenter provideInstance(
            Provider<GetThemeDiscoverListData> dataProvider
            , Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider
            , Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider
            , Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        return new ThemeDiscoverListPresenter(
                dataProvider.get()
                , refreshPresenterProvider.get()
                , increaseRefCountUseCaseProvider.get()
                , decreaseRefCountUseCaseProvider.get()
        );
    }

    /**
     * Stores the providers without calling them; nothing is built until get runs.
     */
    public static ThemeDiscoverListPresenter_Factory create(Provider<GetThemeDiscoverListData> dataProvider,
                                                            Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider,
                                                            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
                                                            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        return new ThemeDiscoverListPresenter_Factory(dataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
    }
}
