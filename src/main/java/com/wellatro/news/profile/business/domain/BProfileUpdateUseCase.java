package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.FetchUpdatedListUseCase;
import com.wellatro.thor.domain.bean.UpdateResponse;

import java.util.Set;

import javax.inject.Inject;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/** Fetches the cards of the business profile page that changed: on the IO scheduler, posted on the UI one. */
@RefreshScope
public class BProfileUpdateUseCase extends FetchUpdatedListUseCase<Card> {

    @Inject
    public BProfileUpdateUseCase(BProfileRepository repository,
                                 @IO Scheduler threadScheduler,
                                 @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
