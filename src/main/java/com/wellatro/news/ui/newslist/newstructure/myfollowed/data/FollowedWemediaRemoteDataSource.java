/*
 * Wraps one followed-media request in an Observable. Each subscription builds a new
 * FollowedWemediaListApi with the request's utk and dispatches it. When the task's listener
 * reports completion, the finished task is emitted and the stream completes.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.data;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class FollowedWemediaRemoteDataSource {

    @Inject
    public FollowedWemediaRemoteDataSource() {

    }

    public Observable<FollowedWemediaListApi> fetchList(final FollowedWemediaRequest request) {
        return Observable.create(new ObservableOnSubscribe<FollowedWemediaListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<FollowedWemediaListApi> e) {
                BaseTaskListener listener = new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // After disposal the result is dropped, but onComplete is still called;
                        // RxJava ignores that call on a disposed emitter.
                        if (!e.isDisposed()) {
                            e.onNext((FollowedWemediaListApi) task);
                        }
                        e.onComplete();
                    }
                };
                // Subscribing only starts the request; the emission happens later, on whichever
                // thread calls onAllFinish.
                FollowedWemediaListApi api = new FollowedWemediaListApi(listener);
                api.setUtk(request.utk);
                api.dispatch();
            }
        });
    }
}
