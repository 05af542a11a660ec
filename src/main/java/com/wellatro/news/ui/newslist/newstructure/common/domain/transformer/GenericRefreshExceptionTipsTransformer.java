/*
 * Converts any error from a refresh stream into a BaseFetchDataFailException carrying user-facing
 * tip texts, then re-emits it as an error. Observers therefore still fail, but with ready-made
 * messages. apply sorts the throwable by type, a dealWith method builds the exception with default
 * strings, and the matching change hook runs; changeAllMessage then runs on every path. All hooks
 * are empty here, so subclasses can overwrite the defaults after they are set.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 处理刷新请求失败的情况.
 */
public class GenericRefreshExceptionTipsTransformer<Response> implements ObservableTransformer<Response, Response> {

    @Override
    final public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
            @Override
            public ObservableSource<? extends Response> apply(Throwable throwable) {
                BaseFetchDataFailException fetchException = null;
                // The order of checks matters. An IgnoreException is passed on as it is, without
                // new texts. Anything not matched by the first four types falls into the generic
                // branch.
                if (throwable instanceof IgnoreException) {
                    fetchException = (IgnoreException) throwable;
                } else if (throwable instanceof NetworkException) {
                    fetchException = dealWithNetworkException((NetworkException) throwable);
                } else if (throwable instanceof ApiException) {
                    fetchException = dealWithApiException((ApiException) throwable);
                } else if (throwable instanceof NullDataException) {
                    fetchException = dealWithNullDataException((NullDataException) throwable);
                } else {
                    fetchException = dealWithOtherException(throwable);
                }
                // Runs after the type-specific hook, so a subclass's changeAllMessage sees, and
                // can overwrite, the texts that hook set.
                changeAllMessage(fetchException);
                // The stream still ends in an error; only the throwable is replaced, and the
                // original is passed into each newly built exception.
                return Observable.error(fetchException);
            }
        });
    }

    /**
     * 网络错误的处理，告诉用户，网络不OK
     */
    private BaseFetchDataFailException dealWithNetworkException(NetworkException throwable) {
        FetchDataFailException fetchDataFailException;
        // Error codes 3, 4 and 7 each get their own pair of texts. Any other code gets the same
        // pair that dealWithOtherException uses.
        switch (throwable.errorCode) {
            case 3:
            {
                fetchDataFailException = new FetchDataFailException(
                        ResourceUtil.getString(2131887624),
                        ResourceUtil.getString(2131887394),
                        throwable);
                break;
            }
            case 4:
            {
                fetchDataFailException = new FetchDataFailException(
                        ResourceUtil.getString(2131887622),
                        ResourceUtil.getString(2131887393),
                        throwable);
                break;
            }
            case 7:
            {
                fetchDataFailException = new FetchDataFailException(
                        ResourceUtil.getString(2131887621),
                        ResourceUtil.getString(2131887392),
                        throwable);
                break;
            }
            default:
            {
                fetchDataFailException = new FetchDataFailException(
                        ResourceUtil.getString(2131887626),
                        ResourceUtil.getString(2131887396),
                        throwable);
                break;
            }
        }
        // The hook receives the raw code, so a subclass can vary the texts for codes beyond the
        // three handled here.
        changeNetworkErrorMessage(throwable.errorCode, fetchDataFailException);
        return fetchDataFailException;
    }

    /**
     * 其他情况错误的处理
     */
    public final BaseFetchDataFailException dealWithOtherException(Throwable throwable) {
        FetchDataFailException exception = new FetchDataFailException(
                ResourceUtil.getString(2131887626),
                ResourceUtil.getString(2131887396),
                throwable
        );
        changeOtherErrorMessage(throwable, exception);
        return exception;
    }

    /**
     * 服务器出错时后的处理
     */
    public final BaseFetchDataFailException dealWithApiException(ApiException throwable) {
        // Both texts are formatted with the server's errorCode, so a code of 500 appears in both
        // messages.
        FetchDataFailException fetchDataFailException = new FetchDataFailException(
                ResourceUtil.getString(2131887628, throwable.errorCode),
                ResourceUtil.getString(2131887397, throwable.errorCode),
                throwable);
        changeApiErrorMessage(throwable.errorCode, fetchDataFailException);
        return fetchDataFailException;
    }

    /**
     * 服务器没有返回有效数据时后的处理
     */
    public final BaseFetchDataFailException dealWithNullDataException(NullDataException throwable) {
        // Reuses the incoming exception rather than wrapping it, setting the same text as both
        // tips; the returned object is the one emitted downstream.
        throwable.setRefreshTip(ResourceUtil.getString(2131887615));
        throwable.setContentTip(ResourceUtil.getString(2131887615));
        changeNullDataErrorMessage(throwable);
        return throwable;
    }

    /**
     * Hook run for every converted error after the type-specific one; it does nothing by default.
     */
    public void changeAllMessage(BaseFetchDataFailException exception) {

    }

    public void changeNetworkErrorMessage(int errorCode, FetchDataFailException exception) {

    }

    public void changeApiErrorMessage(int errorCode, FetchDataFailException exception) {

    }

    public void changeNullDataErrorMessage(NullDataException exception) {

    }

    public void changeOtherErrorMessage(Throwable throwable, FetchDataFailException exception) {

    }
}
