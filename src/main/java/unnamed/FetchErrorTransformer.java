/*
 * Wraps a card refresh stream so that a BaseFetchDataFailException has its refresh tip replaced
 * with an empty string before subscribers see the error.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import com.wellatro.thor.domain.bean.RefreshResponse;

// 更新错误提示语
public class FetchErrorTransformer implements ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>> {

    @Override
    public ObservableSource<RefreshResponse<Card>> apply(Observable<RefreshResponse<Card>> upstream) {
        // doOnError only adds a side effect: the same throwable still propagates downstream, and
        // other error types pass through unchanged.
        return upstream.doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (throwable instanceof BaseFetchDataFailException) {
                    ((BaseFetchDataFailException) throwable).setRefreshTip("");
                }
            }
        });
    }
}
