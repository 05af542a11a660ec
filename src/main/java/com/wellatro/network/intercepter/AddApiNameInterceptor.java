/*
 * Makes sure each request carries an ApiName header, using the URL path when none is set, and
 * reports that name to the request status monitor before passing the request on.
 */
package com.wellatro.network.intercepter;

import android.text.TextUtils;

import com.wellatro.network.NetworkLifecycleModule;
import com.wellatro.network.error.RequestStatusMonitor;

import java.io.IOException;
import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * Add apiName header if the header "ApiName" hasn't existed, and even the Value is empty.
 * </p>
 */
public class AddApiNameInterceptor implements NormalInterceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        URL url = request.url().url();
        // A present but empty value is not removed, so the request then holds two ApiName values;
        // header() returns the last one, which is the path.
        if (TextUtils.isEmpty(request.header("ApiName"))) {
            builder.addHeader("ApiName", url.getPath());
        }
        request = builder.build();
        // Reporting is optional: if there is no lifecycle module or no monitor, the request still
        // proceeds.
        NetworkLifecycleModule instance = NetworkLifecycleModule.instance;
        if (instance != null) {
            RequestStatusMonitor requestStatusMonitor = instance.requestStatusMonitor;
            if (requestStatusMonitor != null) {
                requestStatusMonitor.onRequestSend(request.header("ApiName"));
            }
        }
        return chain.proceed(request);
    }
}
