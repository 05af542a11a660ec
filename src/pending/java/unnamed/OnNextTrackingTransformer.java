/*
 * RxJava transformer that passes items through unchanged and sets AudioPlaybackState's playing
 * flag on each emission through doOnNext. Errors and completion leave the flag as it is. It is
 * meant to be applied with compose().
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * Sets the playing flag to true whenever the upstream emits an item.
 */
public class OnNextTrackingTransformer<Response> implements ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {

        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response responseData) {
                // Runs on whichever thread emits the item.
                AudioPlaybackState.setPlaying(true);
            }
        });
    }
}
