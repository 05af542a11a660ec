/*
 * Wraps one PushNewsListApi request for a topic in an RxJava Observable: each subscription builds
 * a new request with a completion listener, sets the topic, dispatches it, and emits the finished
 * request once before completing.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.data;

import com.wellatro.news.api.newslist.PushNewsListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class PushNewsListDataSource {

    @Inject
    public PushNewsListDataSource() {
    }

    public Observable<PushNewsListApi> fetchPushNewsListData(final String topicId) {
        return Observable.create(new ObservableOnSubscribe<PushNewsListApi>() {

            @Override
            public void subscribe(final ObservableEmitter<PushNewsListApi> e) {
                // The listener receives the finished task itself, so it is cast back to
                // PushNewsListApi and emitted as the single item.
                PushNewsListApi topicListApi = new PushNewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // If the subscriber disposed before the request finished, the result is
                        // dropped and nothing is emitted.
                        if (!e.isDisposed()) {
                            e.onNext((PushNewsListApi) task);
                            e.onComplete();
                        }
                    }
                });
                topicListApi.setQueryParameters(topicId);
                topicListApi.dispatch();
            }
        });
    }
}
