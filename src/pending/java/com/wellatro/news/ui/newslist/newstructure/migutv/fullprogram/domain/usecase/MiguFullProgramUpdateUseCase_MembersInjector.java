package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramUpdateUseCase_MembersInjector
        implements MembersInjector<MiguFullProgramUpdateUseCase> {
    /**
     * Forwards the set unchanged to setTransformers, with no filtering or reordering.
     */
    public static void injectSetTransformers(
            MiguFullProgramUpdateUseCase instance,
            Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
