/*
 * When built with fromPush true, sets actionSrc to "fromPush" on every VideoLiveCard in each
 * emitted response's itemList. It does this through doOnNext, so the same response object passes
 * downstream with its cards changed in place, and other card types are untouched.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class FromPushMarkTransformer<Response extends ItemListHolder<Card>> implements ObservableTransformer<Response, Response> {

    public boolean fromPush;

    public FromPushMarkTransformer(boolean fromPush) {
        this.fromPush = fromPush;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response o) throws Exception {
                // The public flag is read on each emission, so changing it after apply affects
                // only later responses.
                if (fromPush) {
                    for (Card c : o.itemList) {
                        if (c instanceof VideoLiveCard) {
                            ((VideoLiveCard) c).actionSrc = "fromPush";
                        }
                    }
                }
            }
        });
    }
}
