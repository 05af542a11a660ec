/*
 * Adds a document to the user's favorites on the server. An id starting with "http" is sent
 * through the external-doc path, and every other card goes through favoriteDoc, which saves the
 * card to the local favorites database and refreshes it in each of the top N repositories when the
 * server reports success. On that second path, a DocApiException is turned into a
 * FavoriteException or CommonErrorException according to its API error code. Other errors pass
 * through unchanged. The external path returns the operator's observable as is, with no local
 * save, list update or error mapping.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.ui.newslist.newstructure.card.data.DocApiException;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class FavoriteDocUseCase extends AutoDisposalUseCase<CardRequest, FavoriteDocUseCase.Response> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    public FavoriteDocUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }


    /**
     * The favorite result: the card, the tags returned with it, and whether the server accepted
     * the request.
     */
    public static class Response {
        public Card mCard;
        public List<Tag> mTags;
        public boolean mbIsSuccessful;

        public static Response create(Card card, List<Tag> tags, boolean res) {
            Response response = new Response();
            response.mCard = card;
            response.mTags = tags;
            response.mbIsSuccessful = res;
            return response;
        }
    }

    @Override
    public Observable<Response> buildUserCaseObservable(CardRequest params) {
        // Repositories are captured at build time, including on the external path, which does not
        // use them.
        final IUpdatableCardListRepository[] updatableCardListRepositories = UpdatableRepositoryManager
                .getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        // Example: a card whose id is "http…" goes to favoriteExternalDoc. A null card, or an
        // empty or non-URL id, falls through to favoriteDoc.
        if (params.mCard != null && !TextUtils.isEmpty(params.mCard.id) && params.mCard.id.startsWith("http")) {
            return mCardOp.favoriteExternalDoc(params);
        } else {
            return mCardOp
                    .favoriteDoc(params)
                    .doOnNext(new Consumer<Response>() {
                        @Override
                        public void accept(Response response) throws Exception {
                            // A response without a card changes nothing locally, whether or not it
                            // succeeded.
                            final Card mCard = response.mCard;
                            if (mCard == null) {
                                return;
                            }
                            //Update local db and Repository after favorite response
                            if (response.mbIsSuccessful) {
                                FavoriteDBUtil.saveFavoriteDoc(mCard);
                                for (IUpdatableCardListRepository it : updatableCardListRepositories) {
                                    // Each captured repository receives the response's card, with
                                    // 0 passed unchanged to updateListCard.
                                    it.updateListCard(response.mCard, 0);
                                }
                            }
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<Response>>() {
                        @Override
                        public ObservableSource<Response> apply(Throwable throwable) {
                            // Only DocApiException is translated. Any other throwable reaches the
                            // final line and is rethrown as it came.
                            if (throwable instanceof DocApiException) {
                                DocApiException apiException = (DocApiException) throwable;
                                int taskErrorCode = ((DocApiException) throwable).taskErrorCode;
                                // The apiErrorCode picks the exception. 14 gives the
                                // "FavoriteFailedDueToTooManyDocsFavoritesToday" message, 254 and
                                // 256 give "FavoriteFailedDueToTooManyDocsException", and 255 and
                                // 257 give "FavoriteFailedDueToTooManyDocsGuestException". Each
                                // FavoriteException carries the code along with the message.
                                switch (apiException.apiErrorCode) {
                                    case 14:
                                        return Observable.error(new FavoriteException("FavoriteFailedDueToTooManyDocsFavoritesToday", apiException.apiErrorCode));
                                    case 254:
                                    case 256:
                                        return Observable.error(new FavoriteException("FavoriteFailedDueToTooManyDocsException", apiException.apiErrorCode));
                                    case 255:
                                    case 257:
                                        return Observable.error(new FavoriteException("FavoriteFailedDueToTooManyDocsGuestException", apiException.apiErrorCode));
                                    // Any other API error code becomes a CommonErrorException,
                                    // which carries no code.
                                    default:
                                        return Observable.error(new CommonErrorException());
                                }
                            }
                            return Observable.error(throwable);
                        }
                    });
        }
    }
}
