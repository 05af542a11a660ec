/*
 * Runs in the OkHttp chain after the response arrives and reports the body size for statistics. It
 * then wraps the body, so that listeners registered in ImageProgressManager get progress while
 * Glide reads the body.
 */
package com.wellatro.news.glide.okhttp;

import android.text.TextUtils;

import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.glide.progress.ImageProgressManager;
import com.wellatro.news.report.ReportImageStatisticHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 拦截图片响应，为已注册监听者的图片包装响应体以回调下载进度。
 */
public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        final Map<String, List<OnImageResponseStatusListener>> map = ImageProgressManager.getInstance().getImageResponseStatusListenerMap();
        String url = originalResponse.request().url().toString();
        if (originalResponse.body() != null) {
            // The size is reported against the real request URL, before any substitution by the
            // header below.
            ReportImageStatisticHelper.reportLargeImage(url, originalResponse.body().contentLength());
        }

        // An "imagekey" request header replaces the URL as the lookup key, so the listener map can
        // be keyed by something other than the network URL.
        if (!TextUtils.isEmpty(originalResponse.request().header("imagekey"))) {
            url = originalResponse.request().header("imagekey");
        }
        // Without a body there is nothing to track, so the response passes through unchanged.
        if (originalResponse.body() == null) {
            return originalResponse;
        }
        // Only responses with listeners under that key are wrapped. The wrapper gets the same list
        // object stored in the map, not a copy.
        if (map.containsKey(url)) {
            List<OnImageResponseStatusListener> list = map.get(url);
            return originalResponse.newBuilder().body(new ProgressResponseBody(list, originalResponse.body())).build();
        }
        return originalResponse;
    }
}
