/*
 * Sets a default refresh tip on each successful response from its newItemCount, then calls
 * changeRefreshSuccessTip so subclasses can replace it. For example, a count of 3 is formatted
 * into the success text, and a count of 0 gives the no-more-data text.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class GenericRefreshSuccessTipsTransformer<Response extends RefreshResponse> implements ObservableTransformer<Response, Response> {

    @Override
    final public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                int newItemCount = response.newItemCount;
                if (newItemCount == 0) {
                    response.refreshTip = "没有更多数据";
                } else {
                    response.refreshTip = String.format("成功刷新%d条数据", newItemCount);
                }
                changeRefreshSuccessTip(response);
            }
        });
    }

    /**
     * Empty hook that runs after the default tip is set, so whatever it assigns wins.
     */
    public void changeRefreshSuccessTip(Response response) {
    }
}
