/*
 * Removes a card locally. On subscription it drops the card from favorites and from the global
 * deleted-document list, except for one card type. It then deletes the card from the top
 * repositories and emits it back. The repository array is fetched when the observable is built,
 * not when it is subscribed, so repositories added in between are not touched.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

/**
 * Never send a server request.
 */
public class ManualRemoveCardUseCase extends AutoDisposalUseCase<CardRequest, CardResponse> {
    public ManualRemoveCardUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(final CardRequest request) {
        // Captured once here; a later or repeated subscription reuses this same array.
        final IUpdatableCardListRepository[] updatableCardListRepositories =
                UpdatableRepositoryManager.getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        return Observable.create(new ObservableOnSubscribe<CardResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CardResponse> e) throws Exception {
                // A request without a card completes with no item, so subscribers must not rely on
                // onNext being called.
                if (request.mCard != null) {
                    // Cards of type "insight_pin_reco" skip the favorites and deleted-list steps
                    // but are still removed from every repository below.
                    if (!"insight_pin_reco".equals(request.mCard.cType)) {
                        FavoriteDBUtil.removeFavoriteDoc(request.mCard);
                        GlobalDataCache.getInstance().addToDeletedDocList(request.mCard);
                    }
                    for (IUpdatableCardListRepository repository : updatableCardListRepositories) {
                        repository.deleteCard(request.mCard);
                    }
                    e.onNext(CardResponse.create(request.mCard));
                }
                e.onComplete();
            }
        });
    }
}
