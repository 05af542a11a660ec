/*
 * Asks the top card-list repository for the position of the request's card and emits that index in
 * a CardResponse. A result of -1 instead fails the observable with
 * SpecificDocCannotFoundException. The lookup happens when the observable is built.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.SpecificDocCannotFoundException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * get position of doc card in list
 */
public class GetSpecficDocPosInListUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    public GetSpecficDocPosInListUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(CardRequest params) {
        // The position comes from the repository that is on top at build time.
        int position = UpdatableRepositoryManager.getInstance().peekRepository().getCardPosInList(params.mCard);
        // Only -1 counts as not found. Example: a card at the head of the list gives 0, which is
        // emitted as a valid position.
        if (position != -1) {
            return Observable.just(CardResponse.create(position));
        }
        return Observable.error(new SpecificDocCannotFoundException());
    }
}
