/*
 * Deletes user-generated content on the server through the remote card operator. When the response
 * reports success, it removes the matching document ids from the top card-list repository. Request
 * and Response copy their input lists into fresh ArrayLists, so later changes to the caller's
 * lists do not affect them. Response has one factory for success, holding the deleted ugc ids, and
 * one for failure, holding an error message.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DeleteUgcUseCase extends AutoDisposalUseCase<DeleteUgcUseCase.Request, DeleteUgcUseCase.Response> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();

    public DeleteUgcUseCase(LifecycleOwner lifecycleOwner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<Response> buildUserCaseObservable(final Request request) {
        // The repository is captured when the observable is built, so the doc ids are deleted from
        // that same instance even if another repository becomes the top one before the response.
        final IUpdatableCardListRepository updatableListRepo = UpdatableRepositoryManager.getInstance().peekRepository();
        return mCardOp
                .deleteUgc(request)
                .doOnNext(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Only a successful response touches the local list. A failed response,
                        // built with an error message, still passes through to the subscriber
                        // unchanged.
                        if (response.mbIsSuccessful) {
                            // The local list is keyed by doc ids, while mUgcIdList is what the
                            // remote call receives. The two lists are independent and need not
                            // have the same length.
                            updatableListRepo.deleteCards(request.mDocIdList);
                        }
                    }
                });
    }

    public static final class Request {
        public List<String> mUgcIdList;
        public List<String> mDocIdList;

        /**
         * Both lists are copied with ArrayList.addAll, which throws NullPointerException if either
         * argument is null. Pass an empty list instead of null.
         */
        public static Request create(List<String> ugcIdList, List<String> docIdList) {
            Request request = new Request();
            request.mUgcIdList = new ArrayList<>();
            request.mUgcIdList.addAll(ugcIdList);

            request.mDocIdList = new ArrayList<>();
            request.mDocIdList.addAll(docIdList);
            return request;
        }
    }

    public final static class Response {
        public boolean mbIsSuccessful;
        public List<String> mUgcList;
        public String mErrorMsg;

        /**
         * Success factory: it copies the ugc list and leaves mErrorMsg null.
         */
        public static Response create(List<String> ugcList) {
            Response res = new Response();
            res.mUgcList = new ArrayList<>();
            res.mUgcList.addAll(ugcList);
            res.mbIsSuccessful = true;
            return res;
        }

        /**
         * Failure factory: mUgcList stays null here, so readers must check mbIsSuccessful before
         * using it.
         */
        public static Response create(String errorMsg) {
            Response res = new Response();
            res.mbIsSuccessful = false;
            res.mErrorMsg = errorMsg;
            return res;
        }
    }
}
