/*
 * Wraps one my-stations request in an RxJava Observable. Each subscription builds a new
 * GetMyFMStationApi task, sets the start offset and count, and dispatches it. When the listener
 * reports onAllFinish, the finished task is emitted and the stream completes. The one-argument
 * overload asks for 30 items from offset 0.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.api.fm.GetMyFMStationApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMStationRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class GetMyStationRemoteDataSource {

    @Inject
    public GetMyStationRemoteDataSource() {
    }

    public Observable<GetMyFMStationApi> fetchFromServer(FMStationRequest dataRequest) {
        return fetchFromServer(dataRequest, 0, 30);
    }

    public Observable<GetMyFMStationApi> fetchFromServer(FMStationRequest dataRequest, final int start, final int count) {
        return Observable.create(new ObservableOnSubscribe<GetMyFMStationApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetMyFMStationApi> e) {
                // Unlike the classification source, nothing from dataRequest reaches the query;
                // only start and count are set.
                GetMyFMStationApi task = new GetMyFMStationApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Skipped once the subscriber has disposed, so a late finish emits
                        // nothing.
                        if (!e.isDisposed()) {
                            e.onNext((GetMyFMStationApi) task);
                            e.onComplete();
                        }
                    }
                });
                task.setQueryParameters(start, count);
                task.dispatch();
            }
        });
    }
}
