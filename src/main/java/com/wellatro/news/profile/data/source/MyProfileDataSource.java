/*
 * Wraps three callback-driven API tasks as Observables: the activity list, the user profile info
 * and the recommended media. Each subscription creates a new task, sets its parameters and
 * dispatches it. The task's onAllFinish callback then emits the finished task itself, not a parsed
 * value, and completes. No path here calls onError, so subscribers must inspect the emitted task
 * to tell success from failure.
 */
package com.wellatro.news.profile.data.source;

import com.wellatro.news.profile.data.api.GetRecommendedWemediaApi;
import com.wellatro.news.profile.data.api.GetUserCActivityApi;
import com.wellatro.news.profile.data.api.NaviProfileApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

public class MyProfileDataSource {

    /**
     * Injectable constructor; the class holds no state, so any instance behaves the same.
     */
    @Inject
    public MyProfileDataSource() {
    }

    public Observable<GetUserCActivityApi> getMyActivities(
            final int start,
            final int end,
            final String utk,
            final String type) {

        // Observable.create is cold: nothing is requested until subscription, and each subscriber
        // triggers its own request.
        return Observable.create(new ObservableOnSubscribe<GetUserCActivityApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetUserCActivityApi> e) {
                GetUserCActivityApi getUserCActivityApi = new GetUserCActivityApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Skips emitting when the subscriber disposed while the request was in
                        // flight; nothing here cancels the dispatched task.
                        if (!e.isDisposed()) {
                            e.onNext(((GetUserCActivityApi) task));
                            // Completing right after the single onNext makes each of these a
                            // one-item stream.
                            e.onComplete();
                        }
                    }
                });
                getUserCActivityApi.setParams(start, end, utk, type);
                getUserCActivityApi.dispatch();
            }
        });
    }

    public Observable<NaviProfileApi> getUserInfo(final String utk) {
        return Observable.create(new ObservableOnSubscribe<NaviProfileApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NaviProfileApi> e) {
                NaviProfileApi naviProfileApi = new NaviProfileApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext(((NaviProfileApi) task));
                            e.onComplete();
                        }
                    }
                });
                naviProfileApi.setParam(utk);
                naviProfileApi.dispatch();
            }
        });
    }

    public Observable<GetRecommendedWemediaApi> getRecommendedWemedia(final String fromId) {
        return Observable.create(new ObservableOnSubscribe<GetRecommendedWemediaApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetRecommendedWemediaApi> e) {
                GetRecommendedWemediaApi getWemediaApi = new GetRecommendedWemediaApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext(((GetRecommendedWemediaApi) task));
                            e.onComplete();
                        }
                    }
                });
                getWemediaApi.setParam(fromId);
                getWemediaApi.dispatch();
            }
        });
    }
}
