/*
 * Wraps UGCListApi network tasks in Observables for the repository. Both public methods go through
 * _sendRequestToServer: a null or empty cursor requests the first page, and any other cursor
 * requests a follow-up page. The observable emits the finished api object once, when its listener
 * reports completion, and the repository then reads cards, cursor and hasMore from it.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

/**
 * The ugc remote data source.
 */
@SuppressWarnings({"unused"})
@UserScope
public class UGCRemoteDataSource {

    @Inject
    public UGCRemoteDataSource() {
    }

    public Observable<UGCListApi> fetchNextPage(final String lastDocId) {
        return _sendRequestToServer(lastDocId);
    }

    public Observable<UGCListApi> fetchFromServer() {
        return _sendRequestToServer(null);
    }

    public final Observable<UGCListApi> _sendRequestToServer(final String lastDocId) {
        // A new request is built and dispatched on each subscription, so subscribing twice sends
        // two requests.
        return Observable.create(new ObservableOnSubscribe<UGCListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<UGCListApi> e) {
                UGCListApi listApi = null;
                if (TextUtils.isEmpty(lastDocId)) {
                    listApi = new UGCListApi(new BaseTaskListener() {
                        @Override
                        public void onAllFinish(BaseTask t) {
                            // The stream emits only from onAllFinish. A result arriving after
                            // disposal is dropped, and the stream does not complete.
                            if (!e.isDisposed()) {
                                e.onNext((UGCListApi) t);
                                e.onComplete();
                            }
                        }
                    });
                } else {
                    listApi = new UGCListApi(new BaseTaskListener() {
                        @Override
                        public void onAllFinish(BaseTask t) {
                            if (!e.isDisposed()) {
                                e.onNext((UGCListApi) t);
                                e.onComplete();
                            }
                        }
                    }, lastDocId, true);
                }
                listApi.dispatch();
            }
        });
    }
}
