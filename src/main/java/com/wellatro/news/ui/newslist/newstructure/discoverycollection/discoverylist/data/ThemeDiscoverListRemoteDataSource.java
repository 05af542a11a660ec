/*
 * Turns the callback-driven NewsListApi task for the discovery list into an Observable. Each
 * subscription builds a new NewsListApi, points it at the discovery list endpoint, adds the
 * paging, album and content id parameters, and dispatches it. When the task reports onAllFinish,
 * the task object itself is emitted once and the stream completes. fetchFromServer always asks for
 * the first page, with start 0 and count 30.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class ThemeDiscoverListRemoteDataSource {

    @Inject
    public ThemeDiscoverListRemoteDataSource() {
    }

    public Observable<NewsListApi> fetchFromServer(ThemeDiscoverListRequest request) {
        // Start 0 and count 30 are sent as the cstart and cend parameters.
        return _sendRequestToServer(request,0, 30);
    }

    public final Observable<NewsListApi> _sendRequestToServer(final ThemeDiscoverListRequest reques,final int start, final int count) {
        // Observable.create defers the work, so no request is built or sent until a subscriber
        // arrives, and each subscriber sends its own request.
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e) {
                BaseTaskListener listener = new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // Nothing is emitted to a subscriber that has already disposed, though the
                        // request has still run.
                        if (!e.isDisposed()) {
                            // The finished task is the NewsListApi created below, so it is cast
                            // back and handed on with its parsed result.
                            e.onNext((NewsListApi) task);
                            e.onComplete();
                        }
                    }
                };
                NewsListApi api = new NewsListApi(listener);
                api.queryGenericNews ("channel/news-list-for-discover-list");
                // Both bounds travel as decimal strings, so 0 and 30 become "0" and "30".
                api.addParam("cstart",String.valueOf(start));
                api.addParam("cend",String.valueOf(count));
                api.addParam("album_id",reques.getAlbum_id());
                api.addParam("contentids",reques.getContentids());
                // All parameters are added before dispatch, so the request goes out complete.
                api.dispatch();
            }
        });
    }
}
