/*
 * Use case that yields a location result from a config label. Without an app context it emits one
 * result with an empty string right away. Otherwise it reads the label from the config when a
 * subscriber arrives and emits it once, unless the subscriber has already disposed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class UserLocationUseCase extends BaseUseCase<SingletonProvider2, LocationResult> {

    public UserLocationUseCase(Scheduler executionThread, Scheduler postExecutionThread) {
        super(executionThread, postExecutionThread);
    }

    @Override
    public Observable<LocationResult> buildUserCaseObservable(SingletonProvider2 voids) {
        LogUtils.d("NewUserLOg", "getLocation=");
        return getLocationObservable();
    }

    public static Observable<LocationResult> getLocationObservable() {
        if (ContextUtil.getContext() == null) {
            return Observable.just(new LocationResult(""));
        } else {
            return Observable.create(new ObservableOnSubscribe<LocationResult>() {
                @Override
                public void subscribe(ObservableEmitter<LocationResult> emitter) {
                    String locationId = ConfigFactory.get(AbstractNumericInfo.class).getLabel();
                    // Checked after the config read, so a disposal during that read drops the
                    // result.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onNext(new LocationResult(locationId));
                }
            });
        }
    }
}
