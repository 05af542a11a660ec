package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import java.util.Set;

import javax.inject.Inject;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/** The load-more use case of the business profile page: loads on the IO scheduler, posts on the UI one. */
@RefreshScope
public class BProfileLoadMoreUseCase extends LoadMoreUseCase<Card, BProfileRequest, BProfileResponse> {

    @Inject
    public BProfileLoadMoreUseCase(BProfileRepository repository,
                                   @IO Scheduler threadScheduler,
                                   @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<BProfileResponse, BProfileResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
