/*
 * Wraps a TimeLineFeedLoader run in an Observable. Nothing starts until subscription. Each
 * subscriber then gets its own loader, which starts a refresh from the given time and runs. When
 * all its work finishes, the loader itself is emitted once, followed by completion. The two
 * methods differ only in the second argument to beginRefresh, false or true.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

public class TaskObservableFactory3 {
    @Inject
    public TaskObservableFactory3(){

    }

    public Observable<TimeLineFeedLoader> loadTask(final long time){
        return Observable.create(new ObservableOnSubscribe<TimeLineFeedLoader>() {
            @Override
            public void subscribe(final ObservableEmitter<TimeLineFeedLoader> emitter) throws Exception {
                TimeLineFeedLoader loader = new TimeLineFeedLoader(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // If the subscriber has already disposed, nothing is emitted and the
                        // finished loader is dropped.
                        if(!emitter.isDisposed()){
                            emitter.onNext((TimeLineFeedLoader) task);
                            emitter.onComplete();
                        }
                    }
                });
                loader.beginRefresh(time, false);
                loader.execute();
            }
        });
    }

    public Observable<TimeLineFeedLoader> loadTaskForced(final long time) {
        return Observable.create(new ObservableOnSubscribe<TimeLineFeedLoader>() {
            @Override
            public void subscribe(final ObservableEmitter<TimeLineFeedLoader> emitter) throws Exception {
                TimeLineFeedLoader loader = new TimeLineFeedLoader(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if(!emitter.isDisposed()){
                            emitter.onNext((TimeLineFeedLoader) task);
                            emitter.onComplete();
                        }
                    }
                });
                loader.beginRefresh(time, true);
                loader.execute();
            }
        });
    }
}
