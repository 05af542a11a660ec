/*
 * Wraps a StationsResponse task in an RxJava Observable that requests one page of stations for a
 * config's title, and load asks for the first 30. Nothing runs until subscription, and each
 * subscription builds and dispatches its own task.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class StationsDataSource {
    @Inject
    public StationsDataSource() {
    }

    public Observable<StationsResponse> load(final ConfigItem config) {
        return loadPage(config, 0, 30);
    }

    public Observable<StationsResponse> loadPage(final ConfigItem config, final int start, final int limit) {
        return Observable.create(new ObservableOnSubscribe<StationsResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<StationsResponse> emitter) {
                final StationsResponse response = new StationsResponse(new AllTaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // When the task finishes, the task itself is emitted as the result and the
                        // stream completes, unless the subscriber has already disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((StationsResponse) task);
                            emitter.onComplete();
                        }
                    }
                });
                response.setParams(config.getTitle(), start, limit);
                response.dispatch();
            }
        });
    }

}
