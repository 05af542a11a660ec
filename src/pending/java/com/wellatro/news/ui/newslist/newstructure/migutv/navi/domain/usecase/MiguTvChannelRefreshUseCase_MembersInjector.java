package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelRefreshUseCase_MembersInjector implements MembersInjector<MiguTvChannelRefreshUseCase> {
    /**
     * Hands the transformer set to setTransformers. This is the one member injection this injector
     * performs.
     */
    public static void injectSetTransformers(MiguTvChannelRefreshUseCase instance, Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
