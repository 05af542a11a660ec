/*
 * Builds one shared OkHttp client, with a 4 s connect and 8 s read timeout and a custom hostname
 * verifier, and keeps it on a lazily created singleton. The client also gets a User-Agent network
 * interceptor when a user agent is available, and a URL-signing interceptor when signing is
 * enabled. Requests run synchronously through newCall, which can derive a client with longer
 * timeouts from the shared one. The singleton also holds a per-code map of business status
 * monitors and one optional report callback; the report and code methods forward to these and do
 * nothing when none is registered.
 */
package com.wellatro.news.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.wellatro.news.api.interceptor.OkHttpUrlSignInterceptor;
import com.wellatro.network.util.AESUtils;
import com.wellatro.news.util.DeviceInfoUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局唯一的OkhttpClient，通过OkhttpClient统一添加拦截器（例如UserAgent）的方式去管理。
 */
public final class OkhttpClientManager {

    public volatile static OkhttpClientManager mInstance;
    public final BaseAPITask.MyHostnameVerifier sMyHostnameVerifier = new BaseAPITask.MyHostnameVerifier();
    public OkHttpClient sOkHttpClient;

    /**
     * Double-checked lazy creation: the volatile field lets a thread that sees a non-null instance
     * outside the lock see it fully constructed, and the second check inside the lock stops two
     * threads from each creating one.
     */
    public static OkhttpClientManager getInstance() {
        if (mInstance == null) {
            synchronized (OkhttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkhttpClientManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 业务状态码对应的监视器，key为状态码
     */
    public final SparseArray<BaseAPITask.IResultCodeCallback> sReturnCodeMonitors = new SparseArray<>();
    public BaseAPITask.IReportCallback sReportCallback = null;
    public final OkHttpClient.Builder sClientBuild;

    /**
     * The client is built once at the end of this constructor, so anything added to sClientBuild
     * later is not part of sOkHttpClient unless it is built again.
     */
    public OkhttpClientManager() {
        sClientBuild = new OkHttpClient.Builder()
                .connectTimeout(4, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .hostnameVerifier(sMyHostnameVerifier);

        String userAgent = DeviceInfoUtil.getUserAgent();
        // A null or empty agent skips the interceptor, and requests then carry OkHttp's own
        // default User-Agent header.
        if(!TextUtils.isEmpty(userAgent)){
            sClientBuild.addNetworkInterceptor(new BaseAPITask.UserAgentInterceptor(userAgent));
        }
        // Signing is added only on API 19 and above, and only when allowSign is exactly 1; any
        // other value leaves request URLs unsigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int signState = AESUtils.getInstance().allowSign;
             if (signState == 1) {
                 sClientBuild.addInterceptor(new OkHttpUrlSignInterceptor());
            }
        }
        sOkHttpClient = sClientBuild.build();
    }

    /**
     * 添加需要特定监听的业务错误码的监听器
     * @param returnCode 需要监听的业务错误码
     * @param callback 实现了IResultCodeCallback回调接口的监听器实例、
     */
    public void addReturnCodeMonitor(int returnCode, BaseAPITask.IResultCodeCallback callback) {
        // Null callbacks are ignored. Registering the same code twice replaces the earlier
        // monitor, because SparseArray.put overwrites the key.
        if (callback == null) {
            return;
        }
        sReturnCodeMonitors.put(returnCode, callback);
    }

    /**
     * Passing null does not clear a callback that is already set, so once a callback is set it can
     * only be replaced, never removed.
     */
    public void setReportCallback(BaseAPITask.IReportCallback callback) {
        if (callback != null) {
            this.sReportCallback = callback;
        }
    }

    /**
     * This and the two report methods below are silent no-ops until setReportCallback has supplied
     * a callback.
     */
    public void reportNetworkUnavailable(BaseAPITask task) {
        if (sReportCallback != null) {
            sReportCallback.reportNetworkUnavailable(task);
        }
    }

    public void reportNetworkError(BaseAPITask task, Exception e, int networkType,
                                   int httpStatusCode) {
        if (sReportCallback != null) {
            sReportCallback.reportNetworkError(task, e, networkType, httpStatusCode);
        }
    }

    public void reportRequestStatistics(BaseAPITask task, int networkType) {
        if (sReportCallback != null) {
            sReportCallback.reportRequestStatistics(task, networkType);
        }
    }

    //后台响应的业务码在监视器里监听
    public void onReturnSpecificCode(BaseAPITask task, int status) {
        // Only codes with a registered monitor reach a listener; any other status code is ignored.
        if (sReturnCodeMonitors.indexOfKey(status) >= 0) {
            BaseAPITask.IResultCodeCallback listenter = sReturnCodeMonitors.get(status);
            if (listenter != null) {
                listenter.onReturnSpecificCode(task, status);
            }
        }
    }

    /**
     * The long-timeout path calls newBuilder, so the derived client keeps the shared client's
     * interceptors, verifier and connection pool but waits 120 s to connect and 160 s to read.
     * execute blocks the calling thread, and any failure it raises propagates to the caller.
     */
    public Response newCall(Request request,boolean isTimeOutAfterLonger) throws Exception{
        if (isTimeOutAfterLonger) {
            OkHttpClient newOkhttpClient = sOkHttpClient.newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(160, TimeUnit.SECONDS)
                    .build();
                    return newOkhttpClient.newCall(request).execute();
        }else {
            return sOkHttpClient.newCall(request).execute();
        }
    }

}
