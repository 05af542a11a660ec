/*
 * Wraps an AlbumListTask run as an Observable. Each subscription builds and executes a new task.
 * When the task's finish listener fires, the task is emitted once and the stream then completes.
 * load() passes no id, while loadNamed() passes fromId to the task.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@UserScope
public class AlbumTaskSource {

    @Inject
    public AlbumTaskSource() {
    }

    public Observable<AlbumListTask> load() {
        return createObservable(null);
    }

    public Observable<AlbumListTask> loadNamed(String fromId) {
        return createObservable(fromId);
    }

    public final Observable<AlbumListTask> createObservable(final String fromId) {
        return Observable.create(new ObservableOnSubscribe<AlbumListTask>() {
            @Override
            public void subscribe(final ObservableEmitter<AlbumListTask> emitter) throws Exception {
                // If CharSequenceUtils.isEmpty reports fromId as empty, the listener-only
                // constructor is used; otherwise fromId and true go to the task as well.
                AlbumListTask task = CharSequenceUtils.isEmpty(fromId) ? new AlbumListTask(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // A subscriber that has already disposed gets neither the task nor
                        // completion.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((AlbumListTask) task);
                            emitter.onComplete();
                        }
                    }
                }) : new AlbumListTask(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext((AlbumListTask) task);
                            emitter.onComplete();
                        }
                    }
                }, fromId, true);

                // Nothing is emitted at subscribe time; emission waits for onAllFinish.
                task.execute();
            }
        });
    }
}
