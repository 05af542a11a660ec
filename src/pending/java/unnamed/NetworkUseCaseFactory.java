/*
 * Builds a new NetworkUseCase on every call, with a new FollowingListLoader over a new
 * TaskObservableFactory3, plus the RxJava IO scheduler and the Android main-thread scheduler.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetworkUseCaseFactory {

    public static NetworkUseCase create() {

        TaskObservableFactory3 taskFactory = new TaskObservableFactory3();
        return new NetworkUseCase(
                new FollowingListLoader(taskFactory),
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        );
    }
}
