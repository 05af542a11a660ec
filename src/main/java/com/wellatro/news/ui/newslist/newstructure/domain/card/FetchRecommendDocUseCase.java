/*
 * Fetches a recommended article for a card and inserts it into the top card-list repository next
 * to that card. The repository must also be an IRefreshListRepository: its item list is loaded
 * first, and for each emission the request is checked against three gates in order. Those gates
 * are a non-empty doc id, an id not requested before, and UserConfig allowing another request. A
 * static list of requested doc ids is shared by every instance of this use case for the life of
 * the process.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.utils.TextUtils;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.DocException;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FetchRecommendDocUseCase extends AutoDisposalUseCase<FetchRecommendDocUseCase.Request, FetchRecommendDocUseCase.Response> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();
    /**
     * Static and shared by all instances. An id is added before the remote fetch, so a fetch that
     * fails still blocks later requests for the same doc.
     */
    public static final List<String> requestDocs = new ArrayList<>();

    public FetchRecommendDocUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }


    @Override
    public Observable<Response> buildUserCaseObservable(final Request params) {
        final IUpdatableCardListRepository updatableListRepo = UpdatableRepositoryManager.getInstance()
                .peekRepository();
        // If the top repository cannot refresh, the observable fails at once with a
        // NullPointerException instead of fetching.
        if (updatableListRepo instanceof IRefreshListRepository) {
            // getItemList is called with null, and each list it emits runs the gate checks below
            // once.
            return ((IRefreshListRepository) updatableListRepo).getItemList(null)
                    .flatMap(new Function<RefreshResponse<Card>, ObservableSource<Response>>() {
                        @Override
                        public ObservableSource<Response> apply(RefreshResponse<Card> cardRefreshResponse) {
                            // A null card, or one with an empty id, gives a null docId, which
                            // becomes an error rather than a remote call.
                            if (TextUtils.isEmpty(params.docId)) {
                                return Observable.error(new NullPointerException("recommend doc id null"));
                            } else if (requestDocs.contains(params.docId)) {
                                return Observable.error(new DocException("recommend doc has been fetched"));
                            } else if (!UserConfig.getInstance().canRecArticleRequest()) {
                                return Observable.error(new DocException("recommend doc use out of times"));
                            } else {
                                requestDocs.add(params.docId);
                                return mCardOp.fetchRecommendDoc(params)
                                        .doOnNext(new Consumer<Response>() {
                                            @Override
                                            public void accept(Response response) throws Exception {
                                                // The recommendation card is inserted relative to
                                                // the request's card in the repository captured at
                                                // build time.
                                                updatableListRepo.insertCards(params.card, response.recCard);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            return Observable.error(new NullPointerException("Not a IRefreshListRepository"));
        }
    }

    public static final class Request {
        public Card card;
        public String docId;

        /**
         * docId is copied from the card's id only when the card is non-null, and it stays null
         * otherwise.
         */
        public static Request create(Card card) {
            Request request = new Request();
            request.card = card;
            if (card != null) {
                request.docId = card.id;
            }
            return request;
        }
    }

    public static final class Response {
        public BestArticleRecCard recCard;

        public static Response create(BestArticleRecCard recCard) {
            Response response = new Response();
            response.recCard = recCard;
            return response;
        }
    }
}
