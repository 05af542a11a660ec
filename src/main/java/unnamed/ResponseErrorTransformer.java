/*
 * Maps each error from an RxJava stream of refresh responses to a BaseFetchDataFailException that
 * carries two tip strings from string resources, and re-emits it as an error; successful items
 * pass through untouched. Each error kind goes to its own dealWith method, which builds or fills
 * the exception and then calls an empty per-kind hook. changeAllMessage runs last on every mapped
 * error. Subclasses override the hooks to rewrite tips, and each hook sees the exception after its
 * default tips are already set.
 */
package unnamed;

import com.wellatro.news.util.ResourceUtil;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * 统一网络请求错误处理
 * 处理好的异常对象统一转为 BaseFetchDataFailException，外部自行处理
 */
public class ResponseErrorTransformer<Response extends RefreshResponse>
        implements ObservableTransformer<Response, Response> {

    @Override
    public final ObservableSource<Response> apply(Observable<Response> upstream) {
        // onErrorResumeNext replaces the failed source with Observable.error of the mapped
        // exception, so downstream still terminates with an error, but as the unified exception
        // type.
        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response>>() {
            @Override
            public ObservableSource<? extends Response> apply(Throwable throwable) {
                BaseFetchDataFailException e;
                // The first matching branch wins. An IgnoreException is reused as is: it skips
                // every per-kind hook but still reaches changeAllMessage.
                if (throwable instanceof IgnoreException) {
                    // 不做任何处理的异常
                    e = (BaseFetchDataFailException) throwable;
                } else if (throwable instanceof NetworkException) {
                    // 处理网络异常
                    e = dealWithNetworkException((NetworkException) throwable);
                } else if (throwable instanceof ApiException) {
                    // 处理 api 错误
                    e = dealWithApiException((ApiException) throwable);
                } else if (throwable instanceof NullDataException) {
                    // 数据为空
                    e = dealWithNullDataException((NullDataException) throwable);
                } else {
                    // 其他错误
                    e = dealWithOtherException(throwable);
                }

                // 所有错误处理完后，统一修改错误提示，外部自行修改
                changeAllMessage(e);
                // 非法情况，对外统一转为 BaseFetchDataFailException
                return Observable.error(e);
            }
        });
    }

    /**
     * 处理网络异常
     *
     * @return BaseFetchDataFailException
     */
    private BaseFetchDataFailException dealWithNetworkException(NetworkException networkException) {
        FetchDataFailException exception;
        // Codes 3, 4 and 7 each get their own pair of strings. Any other code, e.g. 5, falls to
        // default, which uses the same pair as dealWithOtherException.
        switch (networkException.errorCode) {
            case 3:
                exception = new FetchDataFailException(
                        ResourceUtil.getString(2131887617),
                        ResourceUtil.getString(2131887387),
                        networkException);
                break;
            case 4:
                exception = new FetchDataFailException(
                        ResourceUtil.getString(2131887615),
                        ResourceUtil.getString(2131887386),
                        networkException);
                break;
            case 7:
                exception = new FetchDataFailException(
                        ResourceUtil.getString(2131887614),
                        ResourceUtil.getString(2131887385),
                        networkException);
                break;
            default:
                exception = new FetchDataFailException(
                        ResourceUtil.getString(2131887619),
                        ResourceUtil.getString(2131887389),
                        networkException);
                break;
        }
        // The hook runs after the default tips are chosen, so an override can replace them per
        // error code.
        changeNetworkErrorMessage(networkException.errorCode, exception);
        return exception;
    }

    /**
     * 处理 api error
     *
     * @return BaseFetchDataFailException
     */
    public final BaseFetchDataFailException dealWithApiException(ApiException apiException) {
        // Both string lookups are given apiException.errorCode along with the resource id, so the
        // code can appear in the tips.
        FetchDataFailException exception = new FetchDataFailException(
                ResourceUtil.getString(2131887621, apiException.errorCode),
                ResourceUtil.getString(2131887390, apiException.errorCode),
                apiException);
        changeApiErrorMessage(apiException.errorCode, exception);
        return exception;
    }

    /**
     * 处理数据为空的情况，设置提示后返回传入的错误对象
     *
     * @return BaseFetchDataFailException
     */
    public final BaseFetchDataFailException dealWithNullDataException(NullDataException e) {
        // Unlike the other branches, the incoming NullDataException itself is filled in and
        // returned, not wrapped, and one string serves as both tips.
        e.setRefreshTip(ResourceUtil.getString(2131887608));
        e.setContentTip(ResourceUtil.getString(2131887608));
        changeNullDataErrorMessage(e);
        return e;
    }

    /**
     * 处理其他异常
     *
     * @return BaseFetchDataFailException
     */
    public final BaseFetchDataFailException dealWithOtherException(Throwable throwable) {
        // Catch-all for errors that match no recognised kind; it uses the same generic pair as the
        // default network case.
        FetchDataFailException exception = new FetchDataFailException(
                ResourceUtil.getString(2131887619),
                ResourceUtil.getString(2131887389),
                throwable);
        // The raw throwable is passed along so that an override can inspect its actual type.
        changeOtherErrorMessage(throwable, exception);
        return exception;
    }

    /**
     * 网络异常的错误提示转换
     */
    public void changeNetworkErrorMessage(int errorCode, FetchDataFailException exception) {
    }

    /**
     * api 错误提示转换
     */
    public void changeApiErrorMessage(int errorCode, FetchDataFailException exception) {
    }

    /**
     * null 错误提示转换
     */
    public void changeNullDataErrorMessage(NullDataException exception) {
    }

    /**
     * 其他错误提示转换
     */
    public void changeOtherErrorMessage(Throwable throwable, FetchDataFailException exception) {
    }

    /**
     * 修改所有错误提示
     */
    public void changeAllMessage(BaseFetchDataFailException exception) {
    }
}
