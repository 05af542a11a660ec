package com.wellatro.network.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>
 * Wrap the Interceptor of Stetho. When no Interceptor is given,
 * the request simply passes through.
 * </p>
 */

public class StethoInterceptorWrapper implements NetworkInterceptor {

    public Interceptor interceptor;

    /**
     * A null interceptor is allowed and makes this a pass-through.
     */
    public StethoInterceptorWrapper(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (interceptor == null) {
            return chain.proceed(chain.request());
        } else {
            return interceptor.intercept(chain);
        }
    }
}
