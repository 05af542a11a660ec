/*
 * An RxJava transformer that flat-maps each upstream response. A response with an empty item list
 * becomes a NullDataException error, which ends the stream. A non-empty response goes through
 * onBeforeSend, a hook subclasses override to adjust it in place, and is then emitted as the same
 * object. apply is final, so subclasses change behaviour only through transformResponse and
 * onBeforeSend.
 */
package unnamed;

import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ModifyResponseTransformer<Response extends ItemListHolder<Item>, Item>
        implements ObservableTransformer<Response, Response> {

    public ObservableSource<Response> transformResponse(Response response) {
        if (response.itemList.isEmpty()) {
            return Observable.error(new NullDataException("throw at ModifyResponseBeforeSendToObserver"));
        }

        onBeforeSend(response);
        return Observable.just(response);
    }

    @Override
    public final ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.flatMap(new Function<Response, ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> apply(Response response) throws Exception {
                return transformResponse(response);
            }
        });
    }

    public void onBeforeSend(Response response) {
        // default do nothing
    }
}
