/*
 * Wraps a callback-driven FmChannelListRequest in a cold Observable. Each subscription builds a
 * new request, sets its paging, dispatches it, and when the task finishes emits it once and then
 * completes. fetch asks for page 0 with 30 items.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class TaskFetcher {
    @Inject
    public TaskFetcher() {
    }

    public Observable<FmChannelListRequest> fetch(ConfigItem config) {
        return fetchPage(config, 0, 30);
    }

    public Observable<FmChannelListRequest> fetchPage(ConfigItem config, int pageIndex, int pageSize) {
        return Observable.create(new ObservableOnSubscribe<FmChannelListRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<FmChannelListRequest> emitter) throws Exception {
                FmChannelListRequest task = new FmChannelListRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        // If the subscriber has already disposed, the finished task is neither
                        // emitted nor followed by completion.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((FmChannelListRequest) baseTask);
                            emitter.onComplete();
                        }
                    }
                });
                // Paging is set before dispatch so that the request goes out with this page index
                // and size.
                task.addPagingParams(pageIndex, pageSize);
                task.dispatch();
            }
        });
    }
}
