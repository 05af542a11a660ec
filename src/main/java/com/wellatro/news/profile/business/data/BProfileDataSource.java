/*
 * Wraps the callback-based profile feed request in an RxJava Observable so callers can chain
 * operators onto it. Each subscription builds a new GetProfileFeedApi, sets its paging and filter
 * parameters, and dispatches it. When the task's listener reports completion, the finished task is
 * emitted once and the stream completes.
 */
package com.wellatro.news.profile.business.data;

import com.wellatro.news.profile.data.api.GetProfileFeedApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class BProfileDataSource {

    @Inject
    public BProfileDataSource() {
    }

    /**
     * start is an offset and count is a page size, but the request takes an end index rather than
     * a count, so start 30 with count 30 becomes the range 30..60. Nothing is sent until
     * subscription, and each new subscription sends its own request.
     */
    public Observable<GetProfileFeedApi> fetchBProfileFeeds(final int start, final int count, final String profileId, final String tab) {

        return Observable.create(new ObservableOnSubscribe<GetProfileFeedApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetProfileFeedApi> e) throws Exception {

                GetProfileFeedApi api = new GetProfileFeedApi(
                        new BaseTaskListener() {
                            @Override
                            public void onAllFinish(BaseTask task) {
                                // Once the subscriber has disposed, a callback that arrives late
                                // emits nothing.
                                if (!e.isDisposed()) {
                                    // The listener gets back the task it was attached to, so
                                    // casting it to the request type lets downstream operators
                                    // read the response directly from the api object.
                                    e.onNext((GetProfileFeedApi) task);
                                    e.onComplete();
                                }
                            }
                        });
                api.setParams(start, start + count, profileId, tab);
                api.dispatch();

            }
        });
    }

}
