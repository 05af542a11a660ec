/*
 * Serves as an RxJava error-recovery function for news-list response streams: every throwable,
 * ApiException included, comes back as an observable failing with that same throwable, so the
 * error passes through unchanged.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ApiErrorHandler<Response extends INewsListResponse<Item>, Item>
        implements Function<Throwable, ObservableSource<Response>> {

    @Override
    public ObservableSource<Response> apply(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            int errorCode = ((ApiException) throwable).errorCode;
        }
        return Observable.error(throwable);
    }
}
