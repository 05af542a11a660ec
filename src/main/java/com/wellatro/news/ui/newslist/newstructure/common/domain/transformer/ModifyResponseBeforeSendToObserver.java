/*
 * Checks responses on their way to the observer. A response with an empty itemList becomes a
 * NullDataException error. Any other response goes through modifyResponse, an empty hook for
 * subclasses, and the same object is then emitted.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import com.wellatro.thor.domain.bean.BaseResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 对发给观察者的回复进行修改.
 */
public class ModifyResponseBeforeSendToObserver<Response extends BaseResponse<Item>, Item> implements ObservableTransformer<Response, Response> {

    @Override
    public final ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.flatMap(new Function<Response, ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> apply(Response response) throws Exception {
                return dealWithResponse(response);
            }
        });
    }

    /**
     * Because of flatMap, a single empty response turns the whole stream into an error, and later
     * responses are not delivered.
     */
    public ObservableSource<Response> dealWithResponse(final Response response) {
        if (response.itemList.isEmpty()) {
            return Observable.error(new NullDataException("throw at ModifyResponseBeforeSendToObserver"));
        } else {
            modifyResponse(response);
            return Observable.just(response);
        }
    }

    public void modifyResponse(Response response) {

    }
}
