package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Hands on the errors of a news list request in the kinds the refresh tips know: api, network and
 * fetch failures pass as they are, any other error, such as a parse failure, goes on as a network
 * error of the general kind (code 8).
 */
public class NewsListApiExceptionHandler<T> implements Function<Throwable, ObservableSource<? extends T>> {
    @Override
    public ObservableSource<? extends T> apply(Throwable throwable) {
        if (throwable instanceof ApiException || throwable instanceof NetworkException
                || throwable instanceof BaseFetchDataFailException) {
            return Observable.error(throwable);
        }
        return Observable.error(new NetworkException(8, throwable));
    }
}
