/*
 * Wraps the callback-based NewsListRequest in an Observable. Each subscription builds and
 * dispatches its own request, emits the finished request once, then completes.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class ListTaskRepository {

    @Inject
    public ListTaskRepository() {

    }

    public Observable<NewsListRequest> fetchListTask(final int start, final String channelId, final String refreshType, final String cacheType, final boolean isBackendLoad) {
        return Observable.create(new ObservableOnSubscribe<NewsListRequest>() {
            @Override
            public void subscribe(ObservableEmitter<NewsListRequest> emitter) {
                NewsListRequest request = new NewsListRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // After disposal, the finished request is dropped rather than emitted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((NewsListRequest) task);
                            emitter.onComplete();
                        }
                    }
                });
                // The range spans 30 items from start; for example, start 30 gives bounds 30 and
                // 60.
                request.loadVerticalFeed(channelId, refreshType, cacheType,  start,start+ 30, isBackendLoad);
                request.dispatch();
            }
        });
    }
}
