/*
 * Wraps one classification-station request in an RxJava Observable. Each subscription builds a new
 * GetFMClassificationStationApi task, sets the request's subtype with a start offset and count,
 * and dispatches it. When the task's listener reports onAllFinish, the finished task itself is
 * emitted as the result and the stream completes. The one-argument overload asks for 30 items from
 * offset 0.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.api.fm.GetFMClassificationStationApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMStationRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class GetClassificationStationRemoteDataSource {

    @Inject
    public GetClassificationStationRemoteDataSource() {
    }

    public Observable<GetFMClassificationStationApi> fetchFromServer(FMStationRequest request) {
        return fetchFromServer(request, 0, 30);
    }

    public Observable<GetFMClassificationStationApi> fetchFromServer(final FMStationRequest request, final int start, final int count) {
        return Observable.create(new ObservableOnSubscribe<GetFMClassificationStationApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetFMClassificationStationApi> e) {
                // A new task is created per subscription, so subscribing twice sends two requests.
                GetFMClassificationStationApi task = new GetFMClassificationStationApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Skipped once the subscriber has disposed, so a finish that arrives after
                        // disposal emits nothing.
                        if (!e.isDisposed()) {
                            e.onNext((GetFMClassificationStationApi) task);
                            e.onComplete();
                        }
                    }
                });
                task.setQueryParameters(request.getSubtype(), start, count);
                task.dispatch();
            }
        });
    }
}
