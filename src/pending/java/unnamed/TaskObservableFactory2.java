/*
 * Wraps a content task in an Observable: every subscription creates and runs a new task, then
 * emits that task once and completes when it reports it has finished. The two helpers fix the
 * count at 30 and set just one of channel id or doc id.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class TaskObservableFactory2 {

    @Inject
    public TaskObservableFactory2() {
    }

    /**
     * Runs a content task for the given channel id or doc id and emits it once it has finished.
     */
    public final Observable<ContentTask> createTaskObservable(final String channelId, final String docId, int count) {
        return Observable.create(new ObservableOnSubscribe<ContentTask>() {
            @Override
            public void subscribe(final ObservableEmitter<ContentTask> emitter) {
                TaskFinishListener callback = new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // After disposal the finished task is dropped and nothing is emitted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((ContentTask) task);
                            emitter.onComplete();
                        }
                    }
                };
                ContentTask contentTask = new ContentTask(callback);
                contentTask.setRequestParams(channelId, docId, count);
                // The task starts during subscribe, so no work happens until someone subscribes.
                contentTask.execute();
            }
        });
    }

    public Observable<ContentTask> observeByDocId(String docId) {
        return createTaskObservable(null, docId, 30);
    }

    public Observable<ContentTask> observeByChannelId(String channelId) {
        return createTaskObservable(channelId, null, 30);
    }
}
