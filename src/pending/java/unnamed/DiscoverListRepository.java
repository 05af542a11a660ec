/*
 * Fetches a discover list page as an RxJava Observable. Each subscription builds a NewsListRequest
 * for the given range and search data, dispatches it, and emits the finished request once before
 * completing. The repository holds no state and is injectable within RefreshScope.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class DiscoverListRepository {

    public class DiscoverListSource implements ObservableOnSubscribe<NewsListRequest> {
        public final int start;
        public final int end;
        public final ResponseSearchData searchData;

        public DiscoverListSource(int start, int end, ResponseSearchData responseSearchData) {
            this.start = start;
            this.end = end;
            this.searchData = responseSearchData;
        }

        public void subscribe(final ObservableEmitter<NewsListRequest> observableEmitter) throws Exception {
            NewsListRequest newsListRequest = new NewsListRequest(new TaskFinishListener() {
                public void onAllFinish(BaseTask baseTask) {
                    // Once the subscriber has disposed, the result is dropped and no events are
                    // sent.
                    if (!observableEmitter.isDisposed()) {
                        observableEmitter.onNext((NewsListRequest) baseTask);
                        observableEmitter.onComplete();
                    }
                }
            });
            newsListRequest.loadUrl("channel/news-list-for-discover-list");
            newsListRequest.addStringParam("cstart", String.valueOf(this.start));
            newsListRequest.addStringParam("cend", String.valueOf(this.end));
            // The search data's name goes out as album_id and its url as contentids.
            newsListRequest.addStringParam("album_id", this.searchData.getName());
            newsListRequest.addStringParam("contentids", this.searchData.getUrl());
            newsListRequest.dispatch();
        }
    }

    @Inject
    public DiscoverListRepository() {
    }

    public final Observable<NewsListRequest> fetchDiscoverList(ResponseSearchData responseSearchData, int start, int end) {
        // Observable.create defers the work to subscribe, so nothing is sent before subscription
        // and each subscriber triggers its own request.
        return Observable.create(new DiscoverListSource(start, end, responseSearchData));
    }

    public Observable<NewsListRequest> fetchDefaultDiscoverList(ResponseSearchData responseSearchData) {
        // Default range is cstart 0 to cend 30.
        return fetchDiscoverList(responseSearchData, 0, 30);
    }
}
