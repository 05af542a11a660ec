/*
 * Retry policy for RxJava retryWhen. Each error from the attempts stream maps to a timer, which
 * resubscribes after the delay, or to an error, which ends the chain. Every error is first passed
 * to the module's RequestStatusMonitor with the current count, and only NetworkException is ever
 * retried. The counter is an instance field that is never reset, so it spans all errors this
 * instance sees.
 */
package com.wellatro.network.error.retry;

import com.wellatro.network.NetworkLifecycleModule;
import com.wellatro.network.error.RequestStatusMonitor;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.DataParseException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.util.ApiLogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 重试策略实现类
 * <p>
 * 当请求失败时，需要根据error status code进行重试，在规定的重试次数内服务端恢复正常，则能正常返回数据.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    public int retryCount = 0;
    public int maxRetryCount; //最大重试次数
    public int delay; // 延迟
    public final TimeUnit timeUnit;

    public RetryWithDelay(int maxRetryCount, int delay, TimeUnit timeUnit) {
        this.maxRetryCount = maxRetryCount;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                // NetworkLifecycleModule.instance must be set before the first error, since it is
                // read here without a null check.
                RequestStatusMonitor requestStatusMonitor = NetworkLifecycleModule.instance.requestStatusMonitor;
                if (requestStatusMonitor != null) {
                    requestStatusMonitor.onRequestFail(getApiName(throwable), throwable, retryCount);
                }

                if (throwable instanceof NetworkException) {
                    NetworkException networkException = (NetworkException) throwable;
                    // Error code 7 records the request's IP against its domain host in the
                    // failed-IP repository.
                    if (networkException.errorCode == 7) {
                        // 保存当前ip地址，不再请求
                        NetworkLifecycleModule.instance.failedIpAddressRepository.saveFailedIpAddressInfo(networkException.domainHost, networkException.fullUrl);
                    }
                    // Reported before the count changes, so the report carries the number of
                    // retries already made.
                    reportNetworkError(networkException);
                    // Code 3 pushes the count past the maximum, so this error is emitted without
                    // retrying.
                    if (networkException.errorCode == 3) {
                        // 不重试
                        retryCount = maxRetryCount + 1;
                    } else {
                        retryCount++;
                    }
                    // when retry count less than maxRetryCount, then retry to delay send error
                    // otherwise throw the error
                    int waitRetryTime = 0;
                    if (retryCount <= maxRetryCount) {
                        // Backoff grows linearly. With delay 2, unit SECONDS and a maximum of 3,
                        // the waits are 2, 4 and 6 seconds, and the fourth error is emitted.
                        waitRetryTime = delay * retryCount;
                        return Observable.timer(waitRetryTime, timeUnit);
                    } else {
                        return Observable.error(throwable);
                    }
                }
                // ApiException, DataParseException and any other non-network error fail at once.
                return Observable.error(throwable);
            }
        });
    }

    public final void reportNetworkError(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            NetworkException networkException = (NetworkException) throwable;
            ApiLogUtil
                    .getInstance()
                    .reportNetworkError(throwable,
                            networkException.fullUrl.toString(),
                            networkException.requestPath,
                            networkException.domainIp,
                            networkException.apiName,
                            networkException.method,
                            networkException.errorCode,
                            networkException.contentLength,
                            networkException.consumedTime,
                            retryCount);
        }
    }

    /**
     * Returns the apiName of ApiException, NetworkException or DataParseException, checked in that
     * order, and an empty string for anything else.
     */
    public final String getApiName(Throwable throwable) {
        return throwable instanceof ApiException ?
                ((ApiException) throwable).apiName :
                throwable instanceof NetworkException ?
                        ((NetworkException) throwable).apiName :
                        throwable instanceof DataParseException ?
                                ((DataParseException) throwable).apiName :
                                "";
    }
}
