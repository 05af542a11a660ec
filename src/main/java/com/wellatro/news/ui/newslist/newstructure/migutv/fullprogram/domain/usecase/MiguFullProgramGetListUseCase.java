package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The get-list use case of MiguFullProgram. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class MiguFullProgramGetListUseCase extends GetListUseCase<Card, MiguFullProgramRequest, MiguFullProgramResponse> {

    @Inject
    public MiguFullProgramGetListUseCase(MiguFullProgramRepository repository,
                                         @IO Scheduler threadScheduler,
                                         @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@GetListUseCaseTransformers Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
