package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramGetListUseCase_MembersInjector
        implements MembersInjector<MiguFullProgramGetListUseCase> {
    /**
     * Passes the set straight to setTransformers, so the use case receives exactly what the
     * transformer provider returned, an empty set included.
     */
    public static void injectSetTransformers(
            MiguFullProgramGetListUseCase instance,
            Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
