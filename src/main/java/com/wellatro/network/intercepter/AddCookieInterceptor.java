/*
 * Attaches the cookie from an injected provider to each outgoing request. The provider is asked
 * once per request, so a changed cookie takes effect on the next call.
 */
package com.wellatro.network.intercepter;

import android.text.TextUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * Add Cookie header when the provider returns a non-empty cookie.
 * </p>
 */
public class AddCookieInterceptor implements NormalInterceptor {

    public ICookieProvider cookieProvider;

    @Inject
    public AddCookieInterceptor(ICookieProvider cookieProvider) {
        this.cookieProvider = cookieProvider;
    }

    /**
     * <p> The interface definition of cookie provider.
     */
    public interface ICookieProvider {
        String getCookie();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = cookieProvider.getCookie();
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(cookie)) {
            // header() replaces any Cookie already on the request; with a null or empty cookie,
            // the request's own headers stay as they are.
            builder.header("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
