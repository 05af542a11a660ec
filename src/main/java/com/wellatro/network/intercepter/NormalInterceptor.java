package com.wellatro.network.intercepter;

import okhttp3.Interceptor;

/**
 * An application interceptor that RetrofitCreator adds to the shared client.
 */
public interface NormalInterceptor extends Interceptor {
}
