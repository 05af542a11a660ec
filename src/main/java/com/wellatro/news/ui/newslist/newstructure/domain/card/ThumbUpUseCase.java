/*
 * Sends a thumb-up for the request's card unless that card is already thumbed down. It then
 * applies the server's card to the top repositories and saves its thumb state locally.
 * Repositories are looked up when the observable is built. The local updates sit in doOnNext, so
 * subscribers receive each response after its updates have run.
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

public class ThumbUpUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    public ThumbUpUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(final CardRequest params) {
        final IUpdatableCardListRepository[] updatableCardListRepositories =
                UpdatableRepositoryManager.getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        // params.mCard must be non-null, since it is read before anything else. A card already
        // marked isDown gets no server call; the stream emits one response whose card is null, so
        // callers must check mCard.
        if (params.mCard.isDown) {
            return Observable.just(CardResponse.create(null));
        }
        return mCardOp.thumbUpDoc(params)
                .doOnNext(new Consumer<CardResponse>() {
                    @Override
                    public void accept(CardResponse response) throws Exception {
                        if (response.mCard == null) {
                            return;
                        }
                        // Negative up counts are clamped to 0 before the card is shared with the
                        // repositories.
                        if (response.mCard.up < 0) {
                            response.mCard.up = 0;
                        }

                        for (IUpdatableCardListRepository repository : updatableCardListRepositories) {
                            repository.updateListCard(response.mCard, 1);
                        }

                        // Keyed by the request card's id; isUp false after the call stores
                        // NO_THUMB.
                        if (response.mCard.isUp) {
                            HipuDBUtil.saveArticleThumbStatus(params.mCard.id, HipuDBUtil.ThumbValue.THUMB_UP);
                        } else {
                            HipuDBUtil.saveArticleThumbStatus(params.mCard.id, HipuDBUtil.ThumbValue.NO_THUMB);
                        }

                    }
                });
    }
}
