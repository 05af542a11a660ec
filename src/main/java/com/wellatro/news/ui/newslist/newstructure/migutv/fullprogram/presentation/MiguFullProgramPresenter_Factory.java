/*
 * Creates MiguFullProgramPresenter for the dependency graph. get calls provideInstance, which
 * takes one value from each of the three providers and passes them to the presenter constructor.
 * No instance is kept here, so each get builds a new presenter. Each new presenter also registers
 * itself as a listener on whatever refresh presenter its provider returns.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguFullProgramPresenter_Factory implements Factory<MiguFullProgramPresenter> {
    /**
     * All three providers are kept for the factory's lifetime and queried once per get.
     */
    public final Provider<MiguFullProgramRefreshPresenter> refreshPresenterProvider;
    public final Provider<ChannelData> channelDataProvider;
    public final Provider<MiguFullProgramData> miguFullProgramDataProvider;

    public MiguFullProgramPresenter_Factory(Provider<MiguFullProgramRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider, Provider<MiguFullProgramData> miguFullProgramDataProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.channelDataProvider = channelDataProvider;
        this.miguFullProgramDataProvider = miguFullProgramDataProvider;
    }

    @Override // javax.inject.Provider
    public MiguFullProgramPresenter get() {
        return provideInstance(this.refreshPresenterProvider, this.channelDataProvider, this.miguFullProgramDataProvider);
    }

    public static MiguFullProgramPresenter provideInstance(Provider<MiguFullProgramRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider, Provider<MiguFullProgramData> miguFullProgramDataProvider) {
        // The argument order follows the constructor: refresh presenter, channel data, program
        // data. The constructor reads categoryId and programListTime immediately, so a null from
        // the program-data provider throws right away.
        return new MiguFullProgramPresenter(refreshPresenterProvider.get(), channelDataProvider.get(), miguFullProgramDataProvider.get());
    }

    public static MiguFullProgramPresenter_Factory create(Provider<MiguFullProgramRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider, Provider<MiguFullProgramData> miguFullProgramDataProvider) {
        // create only stores the providers; none of them is called until get.
        return new MiguFullProgramPresenter_Factory(refreshPresenterProvider, channelDataProvider, miguFullProgramDataProvider);
    }
}
