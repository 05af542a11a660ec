/*
 * Builds MiguFullProgramRefreshPresenter from three use-case providers. get calls provideInstance,
 * which takes one value from each provider and passes them to the constructor in the order
 * refresh, update, get-list. create only stores the providers, and nothing is resolved until get.
 * No instance is kept here, so each get returns a new presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguFullProgramRefreshPresenter_Factory implements Factory<MiguFullProgramRefreshPresenter> {
    /**
     * The providers are held for the factory's lifetime, and each is asked for a value once per
     * get.
     */
    public final Provider<MiguFullProgramRefreshUseCase> refreshUseCaseProvider;
    public final Provider<MiguFullProgramUpdateUseCase> updateUseCaseProvider;
    public final Provider<MiguFullProgramGetListUseCase> getListUseCaseProvider;

    public MiguFullProgramRefreshPresenter_Factory(Provider<MiguFullProgramRefreshUseCase> refreshUseCaseProvider, Provider<MiguFullProgramUpdateUseCase> updateUseCaseProvider, Provider<MiguFullProgramGetListUseCase> getListUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.getListUseCaseProvider = getListUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public MiguFullProgramRefreshPresenter get() {
        return provideInstance(this.refreshUseCaseProvider, this.updateUseCaseProvider, this.getListUseCaseProvider);
    }

    public static MiguFullProgramRefreshPresenter provideInstance(Provider<MiguFullProgramRefreshUseCase> refreshUseCaseProvider, Provider<MiguFullProgramUpdateUseCase> updateUseCaseProvider, Provider<MiguFullProgramGetListUseCase> getListUseCaseProvider) {
        // The three use-case types differ, so putting these arguments in the wrong order fails to
        // compile. The constructor then places them into RefreshPresenter's second, fourth and
        // fifth slots.
        return new MiguFullProgramRefreshPresenter(refreshUseCaseProvider.get(), updateUseCaseProvider.get(), getListUseCaseProvider.get());
    }

    public static MiguFullProgramRefreshPresenter_Factory create(Provider<MiguFullProgramRefreshUseCase> refreshUseCaseProvider, Provider<MiguFullProgramUpdateUseCase> updateUseCaseProvider, Provider<MiguFullProgramGetListUseCase> getListUseCaseProvider) {
        // Same effect as calling the constructor directly; no provider is queried at this point.
        return new MiguFullProgramRefreshPresenter_Factory(refreshUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider);
    }
}
