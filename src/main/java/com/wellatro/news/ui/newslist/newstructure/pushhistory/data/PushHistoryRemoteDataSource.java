/*
 * Sends PushMessageListApi requests for the push history list, each wrapped in an Observable. Both
 * public fetch methods ask for 30 items. fetchNextPage passes the document id as the base id, and
 * fetchFromServer passes it as the replace base id, leaving the other one null. The request is
 * built and dispatched only on subscription. The finished task is emitted once and the stream
 * completes.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.data;

import com.wellatro.news.api.newslist.PushMessageListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class PushHistoryRemoteDataSource {

    @Inject
    public PushHistoryRemoteDataSource() {
    }

    public Observable<PushMessageListApi> fetchNextPage(String docId) {
        return _sendRequestToServer(docId, null, 30);
    }

    public Observable<PushMessageListApi> fetchFromServer(String docId) {
        return _sendRequestToServer(null, docId, 30);
    }

    public final Observable<PushMessageListApi> _sendRequestToServer(final String baseId, final String replaceBaseId, final int count) {
        return Observable.create(new ObservableOnSubscribe<PushMessageListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<PushMessageListApi> emitter) throws Exception {
                // onAllFinish emits the task whatever its outcome and onError is never called
                // here, so any success check is up to the caller's chain.
                PushMessageListApi api = new PushMessageListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // A subscriber that disposed before the reply arrived gets nothing.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((PushMessageListApi) task);
                            emitter.onComplete();
                        }
                    }
                });
                api.setQueryParameters(baseId, replaceBaseId, count);
                // Each subscription dispatches a new request, so resubscribing sends the query
                // again.
                api.dispatch();
            }
        });
    }
}
