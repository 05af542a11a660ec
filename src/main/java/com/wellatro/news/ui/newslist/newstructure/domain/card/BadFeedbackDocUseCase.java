/*
 * Sends negative feedback about a document to the server. When the server answers with a card, the
 * code drops that card from the local favorites database and, if the request allows it, deletes it
 * from each of the top N card-list repositories. The repository array is taken from
 * UpdatableRepositoryManager when the observable is built. Request.create and
 * createRequestDoNotDeleteCard differ only in the needDeleteCardFromRepo flag.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class BadFeedbackDocUseCase extends AutoDisposalUseCase<BadFeedbackDocUseCase.Request, CardResponse> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    public BadFeedbackDocUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }

    /**
     * Carries the card, channel, feedback text and user name to the remote badfeedbackOnDoc call.
     * The same object is read again in doOnNext for the delete flag.
     */
    public static final class Request {
        public Card mCard;
        public String mChannelId;
        public String mFeedback;
        public String mUserName;
        /**
         * Defaults to true, so Request.create removes the card from the list repositories. Only
         * createRequestDoNotDeleteCard sets it to false.
         */
        public boolean needDeleteCardFromRepo = true;

        public static Request create(Card card, String channelId, String feedback, String userName) {
            Request request = new Request();
            request.mCard = card;
            request.mChannelId = channelId;
            request.mFeedback = feedback;
            request.mUserName = userName;
            return request;
        }

        public static Request createRequestDoNotDeleteCard(Card card, String channelId, String feedback, String userName) {
            Request request = new Request();
            request.mCard = card;
            request.mChannelId = channelId;
            request.mFeedback = feedback;
            request.mUserName = userName;
            request.needDeleteCardFromRepo = false;
            return request;
        }
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(final Request request) {
        // Up to DEFAULT_TOP_N repositories are captured at build time, and each of them is later
        // asked to delete the card.
        final IUpdatableCardListRepository[] updatableCardListRepositories = UpdatableRepositoryManager
                .getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        return mCardOp
                .badfeedbackOnDoc(request)
                .doOnNext(new Consumer<CardResponse>() {
                    @Override
                    public void accept(CardResponse cardResponse) throws Exception {
                        // The card comes from the server response, not from the request. A
                        // response without a card skips the favorite removal and the list deletion
                        // alike.
                        final Card mCard = cardResponse.mCard;
                        if (mCard == null) {
                            return;
                        }

                        // The favorite entry is removed even when needDeleteCardFromRepo is false.
                        // The flag only controls the list repositories.
                        FavoriteDBUtil.removeFavoriteDoc(mCard);
                        //Delete card from list only when caller wants to.
                        //card will be removed from every one of the top repositories
                        if (request.needDeleteCardFromRepo) {
                            for (IUpdatableCardListRepository it : updatableCardListRepositories) {
                                it.deleteCard(cardResponse.mCard);
                            }
                        }
                    }
                });
    }

}
