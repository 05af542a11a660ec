/*
 * Supplies the ChannelResponse transformer set to an already constructed
 * PopularChannelLoadMoreUseCase. injectMembers pulls the set from the stored provider and
 * delegates to the static injectSetTransformers, which the matching factory also calls directly
 * right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class PopularChannelLoadMoreUseCase_MembersInjector
        implements MembersInjector<PopularChannelLoadMoreUseCase> {
    private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
            observableTransformersProvider;

    public PopularChannelLoadMoreUseCase_MembersInjector(
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
                    observableTransformersProvider) {
        this.observableTransformersProvider = observableTransformersProvider;
    }

    /**
     * Only stores the provider; the set is not fetched until injectMembers runs.
     */
    public static MembersInjector<PopularChannelLoadMoreUseCase> create(
            Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
                    observableTransformersProvider) {
        return new PopularChannelLoadMoreUseCase_MembersInjector(observableTransformersProvider);
    }

    @Override
    public void injectMembers(PopularChannelLoadMoreUseCase instance) {
        // The provider is asked on every call, so injecting the same instance twice calls
        // setTransformers twice with whatever the provider returns each time.
        injectSetTransformers(instance, observableTransformersProvider.get());
    }

    public static void injectSetTransformers(
            PopularChannelLoadMoreUseCase instance,
            Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
        // The set goes to the setter as given, with no filtering or null check at this level.
        instance.setTransformers(observableTransformers);
    }
}
