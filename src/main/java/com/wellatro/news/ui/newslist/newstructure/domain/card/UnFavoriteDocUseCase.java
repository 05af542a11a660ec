/*
 * Asks the server, via RemoteCardOperator, to unfavorite the request's card. For each response
 * that carries a card, it removes that card from the local favorites database and refreshes it in
 * the top repositories. The response itself passes through unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class UnFavoriteDocUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    public UnFavoriteDocUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(CardRequest params) {
        // Fetched at build time, so the set of repositories to update is fixed before the request
        // is sent.
        final IUpdatableCardListRepository[] updatableCardListRepositories =
                UpdatableRepositoryManager.getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        return mCardOp.unFavoriteDoc(params)
        .doOnNext(new Consumer<CardResponse>() {
            @Override
            public void accept(CardResponse response) throws Exception {
                // No card in the response means no local change; the response is still emitted.
                if (response.mCard == null) {
                    return;
                }
                // Local removal uses the card returned by the server rather than the request's
                // card, and runs before the repositories are updated.
                FavoriteDBUtil.removeFavoriteDoc(response.mCard);
                for (IUpdatableCardListRepository repository : updatableCardListRepositories) {
                    repository.updateListCard(response.mCard, 0);
                }
            }
        });

    }
}
