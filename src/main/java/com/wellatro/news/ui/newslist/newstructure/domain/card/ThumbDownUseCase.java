/*
 * Sends a thumb-down for the request's card through RemoteCardOperator. For each emitted response
 * that carries a card, it pushes the updated card to the top repositories and records the
 * resulting thumb state in the local database. The side effects run in doOnNext, so each response
 * still goes downstream after them. An exception thrown there turns into an error on the stream.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class ThumbDownUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    /**
     * One operator instance per use case, reused by every observable it builds.
     */
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    public ThumbDownUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(final CardRequest params) {
        final IUpdatableCardListRepository[] updatableCardListRepositories =
                UpdatableRepositoryManager.getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        return mCardOp.thumbDownDoc(params)
                .doOnNext(new Consumer<CardResponse>() {
                    @Override
                    public void accept(CardResponse response) throws Exception {
                        // Responses without a card skip all local updates but are still emitted
                        // downstream.
                        if (response.mCard == null) {
                            return;
                        }
                        // Clamps a negative count, e.g. -1 becomes 0, before the card reaches any
                        // repository.
                        if (response.mCard.down < 0) {
                            response.mCard.down = 0;
                        }
                        for (IUpdatableCardListRepository repository : updatableCardListRepositories) {
                            repository.updateListCard(response.mCard, 2);
                        }

                        // The stored state is keyed by the request card's id, not the response
                        // card's; isDown false stores NO_THUMB, clearing an earlier thumb-down.
                        if (response.mCard.isDown) {
                            HipuDBUtil.saveArticleThumbStatus(params.mCard.id, HipuDBUtil.ThumbValue.THUMB_DOWN);
                        } else {
                            HipuDBUtil.saveArticleThumbStatus(params.mCard.id, HipuDBUtil.ThumbValue.NO_THUMB);
                        }
                    }
                });
    }

}
