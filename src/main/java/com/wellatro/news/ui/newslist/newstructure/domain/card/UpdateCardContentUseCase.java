/*
 * Pushes the request's card into the topmost repository and emits that same card as a single
 * response.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class UpdateCardContentUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    public UpdateCardContentUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler,
                                    Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(CardRequest params) {
        // Runs at once on the calling thread when the observable is built, not on subscription;
        // peekRepository must return a repository, since its result is dereferenced directly.
        UpdatableRepositoryManager.getInstance().peekRepository().updateListCard(params.mCard,
                5);
        return Observable.just(CardResponse.create(params.mCard));
    }
}
