/*
 * Wraps one FM content list request in an RxJava Observable. Each subscription builds a new
 * NewsListApi task, queries it by channel with the request's channel fromId plus a start offset
 * and count, and dispatches it. When the listener reports onAllFinish, the finished task is
 * emitted as the result and the stream completes. The one-argument overload asks for 30 items from
 * offset 0.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMContentListRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class GetFMContentListRemoteDataSource {

    @Inject
    public GetFMContentListRemoteDataSource() {
    }

    public Observable<NewsListApi> fetchFromServer(FMContentListRequest request) {
        return fetchFromServer(request, 0, 30);
    }

    public Observable<NewsListApi> fetchFromServer(final FMContentListRequest request, final int start, final int count) {
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e) {
                // A new task is built per subscription, so resubscribing sends a fresh request.
                NewsListApi task = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Emission is skipped once the subscriber has disposed.
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) task);
                            e.onComplete();
                        }
                    }
                });
                // Only the channel fromId, start and count vary per call; the channel string, the
                // four flags and the trailing null are fixed for every request.
                task.queryByChannelId("g181",
                        request.getChannelFromId(),
                        start,
                        count,
                        true,
                        true,
                        false,
                        false,
                        null);
                task.dispatch();
            }
        });
    }
}
