package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import java.util.Set;

import javax.inject.Inject;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/** The refresh use case of the business profile page: loads on the IO scheduler, posts on the UI one. */
@RefreshScope
public class BProfileRefreshUseCase extends RefreshUseCase<Card, BProfileRequest, BProfileResponse> {

    @Inject
    public BProfileRefreshUseCase(BProfileRepository repository,
                                  @IO Scheduler threadScheduler,
                                  @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<BProfileResponse, BProfileResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
