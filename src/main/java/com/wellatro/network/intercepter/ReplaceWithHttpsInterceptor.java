package com.wellatro.network.intercepter;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * Replace url with https if the request has a Header "UseHttps: true"
 * </p>
 */
public class ReplaceWithHttpsInterceptor implements NormalInterceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl url = request.url();
        // The comparison ignores case, so "TRUE" also switches the scheme. Any other value keeps
        // the original scheme.
        if ("true".equalsIgnoreCase(request.header("UseHttps"))) {
            url = url.newBuilder().scheme("https").build();
        }
        // The marker header is internal and is not sent to the server
        Headers headers = request.headers().newBuilder().removeAll("UseHttps").build();
        // headers() replaces the whole header set, so UseHttps is dropped even when its value was
        // not true.
        request = builder.url(url).headers(headers).build();
        return chain.proceed(request);
    }
}
