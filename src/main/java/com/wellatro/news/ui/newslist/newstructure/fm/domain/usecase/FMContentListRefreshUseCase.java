package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMContentRepository;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMContentListRequest;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The refresh use case of FMContentList. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class FMContentListRefreshUseCase extends RefreshUseCase<Card, FMContentListRequest, RefreshResponse<Card>> {

    @Inject
    public FMContentListRefreshUseCase(FMContentRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
