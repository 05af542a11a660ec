package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramRefreshUseCase_MembersInjector
        implements MembersInjector<MiguFullProgramRefreshUseCase> {
    /**
     * Forwards the set unchanged to setTransformers. Ordering and contents come entirely from the
     * providing module.
     */
    public static void injectSetTransformers(
            MiguFullProgramRefreshUseCase instance,
            Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
