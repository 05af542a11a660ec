/*
 * Wraps the callback-based NewsListApi in Observables for the discovery list. fetchFromServer asks
 * _sendFaXianListRequestToServer for the first 200 items. The request is built and dispatched only
 * when a subscriber arrives, and its finish callback emits the finished NewsListApi and completes
 * the stream. fetchNextPage returns an empty Observable, so there are no further pages.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryResponse;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class DiscoveryRemoteDataSource {

    @Inject
    public DiscoveryRemoteDataSource() {
    }

    public Observable<DiscoveryResponse> fetchNextPage() {
        return Observable.empty();
    }

    public Observable<NewsListApi> fetchFromServer(DiscoveryRequest request) {
        // A page size of 200 becomes the range cstart=0 to cend=200.
        return _sendFaXianListRequestToServer(request, 200);
    }

    public final Observable<NewsListApi> _sendFaXianListRequestToServer(DiscoveryRequest mFaXianListRequestData, final int pageSize) {
        // A null request yields an Observable that completes at once with no items, so nothing is
        // sent.
        if (mFaXianListRequestData == null) {
            return Observable.empty();
        }
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> emitter) {
                NewsListApi newsListApi = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Skips emitting if the subscriber has already disposed, because the
                        // callback can finish after the subscription is cancelled.
                        if (!emitter.isDisposed()) {
                            NewsListApi api = (NewsListApi) task;
                            emitter.onNext(api);
                            emitter.onComplete();
                        }
                    }
                });
                newsListApi.queryGenericNews("channel/news-list-for-discover");
                newsListApi.addParam("cstart", String.valueOf(0));
                newsListApi.addParam("cend", String.valueOf(pageSize));
                newsListApi.dispatch();
            }
        });
    }
}
