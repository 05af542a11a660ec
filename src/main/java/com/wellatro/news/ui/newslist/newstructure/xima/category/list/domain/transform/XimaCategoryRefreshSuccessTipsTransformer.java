/*
 * A reusable RxJava transformer that, through doOnNext, overwrites the refreshTip of each emitted
 * response with a fixed message and passes the same object on downstream.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.transform;

import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * refresh操作：成功则显示刷新成功
 */
public class XimaCategoryRefreshSuccessTipsTransformer<Response extends RefreshResponse> implements
        ObservableTransformer<Response, Response> {

    @Override
    public final ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                // Only onNext items are touched: an error or an empty completion carries no tip,
                // and any earlier tip on the response is replaced.
                response.refreshTip = "已更新至最新";
            }
        });
    }
}
