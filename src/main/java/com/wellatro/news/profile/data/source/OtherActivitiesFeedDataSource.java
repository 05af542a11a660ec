/*
 * Turns callback-based GetFriendActivitiesTimeLineApi tasks into Observables. Each subscription
 * builds and dispatches a new task; when its listener reports completion, the finished task is
 * emitted once and the stream completes, whatever the task's outcome, so callers must inspect its
 * results themselves. The two methods differ only in the boolean passed to setParams along with
 * the timestamp.
 */
package com.wellatro.news.profile.data.source;

import com.wellatro.news.profile.data.api.GetFriendActivitiesTimeLineApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

public class OtherActivitiesFeedDataSource {

    @Inject
    public OtherActivitiesFeedDataSource() {
    }

    public Observable<GetFriendActivitiesTimeLineApi> getFriendActivities(final long lastTimeStamp) {
        return Observable.create(new ObservableOnSubscribe<GetFriendActivitiesTimeLineApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetFriendActivitiesTimeLineApi> e) {
                GetFriendActivitiesTimeLineApi task = new GetFriendActivitiesTimeLineApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Once the subscriber has disposed, the finished task is dropped and no
                        // events are sent.
                        if (!e.isDisposed()) {
                            e.onNext((GetFriendActivitiesTimeLineApi) task);
                            e.onComplete();
                        }
                    }
                });
                // false here, where getFriendActivitiesUpdateCount passes true; the timestamp is
                // passed on as given.
                task.setParams(lastTimeStamp, false);
                // Nothing is requested until subscription, and each new subscriber sets off its
                // own request.
                task.dispatch();
            }
        });
    }

    public Observable<GetFriendActivitiesTimeLineApi> getFriendActivitiesUpdateCount(final long lastTimeStamp) {
        return Observable.create(new ObservableOnSubscribe<GetFriendActivitiesTimeLineApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetFriendActivitiesTimeLineApi> e) {
                GetFriendActivitiesTimeLineApi task = new GetFriendActivitiesTimeLineApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext((GetFriendActivitiesTimeLineApi) task);
                            e.onComplete();
                        }
                    }
                });
                task.setParams(lastTimeStamp, true);
                task.dispatch();
            }
        });
    }
}
