/*
 * Fetches like-history pages from the server by wrapping the callback-based LikeHistoryListApi in
 * an Observable. fetchFromServer starts at index 0 and fetchNextPage starts at an index the caller
 * gives. Both go through _sendRequestToServer and pass 30 as the offset argument.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.data;

import com.wellatro.news.api.newslist.LikeHistoryListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class LikeHistoryRemoteDataSource {

    @Inject
    public LikeHistoryRemoteDataSource() {
    }

    public Observable<LikeHistoryListApi> fetchNextPage(int startIndex) {
        return _sendRequestToServer(startIndex, 30);
    }

    public Observable<LikeHistoryListApi> fetchFromServer() {
        return _sendRequestToServer(0, 30);
    }

    /**
     * The request is built and dispatched only on subscription. The finished task itself is cast
     * back to LikeHistoryListApi and emitted, followed by completion, so the caller reads results
     * from the api object.
     */
    public final Observable<LikeHistoryListApi> _sendRequestToServer(final int startIndex, final int offset) {
        return Observable.create(new ObservableOnSubscribe<LikeHistoryListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<LikeHistoryListApi> e) throws Exception {
                LikeHistoryListApi api = new LikeHistoryListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Skips emission if the subscriber disposed while the request was in
                        // flight.
                        if (!e.isDisposed()) {
                            LikeHistoryListApi api = (LikeHistoryListApi) task;
                            e.onNext(api);
                            e.onComplete();
                        }
                    }
                });
                api.setQueryParameters(startIndex, offset);
                api.dispatch();
            }
        });
    }

}
