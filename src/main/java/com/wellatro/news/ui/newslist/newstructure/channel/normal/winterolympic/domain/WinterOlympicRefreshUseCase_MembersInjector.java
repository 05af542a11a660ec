/*
 * Injects the ChannelResponse transformer set into a built WinterOlympicRefreshUseCase:
 * injectMembers reads the set from its provider and hands it to the static injectSetTransformers,
 * the same helper the factory calls, which forwards it to setTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicRefreshUseCase_MembersInjector implements MembersInjector<WinterOlympicRefreshUseCase> {
    private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

    public WinterOlympicRefreshUseCase_MembersInjector(
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        this.observableTransformersProvider = observableTransformersProvider;
    }

    public static MembersInjector<WinterOlympicRefreshUseCase> create(
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
        return
                new WinterOlympicRefreshUseCase_MembersInjector(observableTransformersProvider);
    }

    /**
     * Reads the provider on each call, so a repeated injection calls setTransformers again with
     * whatever the provider returns.
     */
    @Override
    public void injectMembers(WinterOlympicRefreshUseCase instance) {
        injectSetTransformers(
                instance, observableTransformersProvider.get());
    }

    /**
     * Static so the factory can apply a set it already holds without creating an injector.
     */
    public static void injectSetTransformers(
            WinterOlympicRefreshUseCase instance,
            Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
