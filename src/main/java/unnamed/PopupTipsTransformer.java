/*
 * Passes every upstream item through unchanged and, for each one, marks the following-first-friend
 * popup tip through PopupTipsManager; errors and completion are not touched, and nothing runs
 * until the result is subscribed.
 */
package unnamed;

import com.wellatro.news.util.PopupTipsManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class PopupTipsTransformer<Response> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                PopupTipsManager.getInstance().setFollowingFirstFriend();
            }
        });
    }
}
