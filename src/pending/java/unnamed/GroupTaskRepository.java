/*
 * Wraps the callback-based WeMediaChannelList task in an RxJava Observable. Each subscription
 * builds a new task, passes the error message's text as query parameters, dispatches it and emits
 * the finished task before completing.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class GroupTaskRepository {
    @Inject
    public GroupTaskRepository() {
    }

    public Observable<WeMediaChannelList> fetchTask(ErrorMessage errorMessage) {
        return Observable.create(new ObservableOnSubscribe<WeMediaChannelList>() {
            @Override
            public void subscribe(ObservableEmitter<WeMediaChannelList> emitter) {
                WeMediaChannelList task = new WeMediaChannelList(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // The finished task is emitted only if the subscriber has not disposed,
                        // completion follows in either case, and nothing here calls onError.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((WeMediaChannelList) task);
                        }
                        emitter.onComplete();
                    }
                });
                task.addQueryParams(errorMessage.message);
                task.dispatch();
            }
        });
    }
}
