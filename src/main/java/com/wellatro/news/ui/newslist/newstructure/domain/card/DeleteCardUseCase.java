/*
 * Exposes a static helper that deletes a card from the top card-list repository and returns the
 * boolean result of that deletion. The use-case observable path itself produces nothing, and the
 * protected constructor passes nulls to the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;

import io.reactivex.Observable;

public class DeleteCardUseCase extends AutoDisposalUseCase<Object, Object> {

    /**
     * Works without an instance. It returns whatever deleteCard on the currently peeked repository
     * reports.
     */
    public static boolean deleteCard(Card card) {
        return UpdatableRepositoryManager.getInstance().peekRepository().deleteCard(card);
    }

    @Override
    public Observable<Object> buildUserCaseObservable(Object id) {
        return null;
    }

    protected DeleteCardUseCase() {
        super(null, null);
    }
}
