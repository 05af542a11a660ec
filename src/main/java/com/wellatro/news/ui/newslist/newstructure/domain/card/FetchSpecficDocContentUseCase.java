/*
 * Looks up the current content of a card in the top card-list repository and emits it in a
 * CardResponse. If the repository returns null, the observable fails with
 * SpecificDocCannotFoundException. The lookup runs when the observable is built, not when it is
 * subscribed.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.SpecificDocCannotFoundException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class FetchSpecficDocContentUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    public FetchSpecficDocContentUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(CardRequest params) {
        // The repository matches the request's card and returns its stored version, or null when
        // it holds no match.
        final Card card = UpdatableRepositoryManager.getInstance().peekRepository().fetchCardContent(params.mCard);
        if (card != null) {
            return Observable.just(CardResponse.create(card));
        }
        // A null lookup result is the only way to reach this error.
        return Observable.error(new SpecificDocCannotFoundException());
    }
}
