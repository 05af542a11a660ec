package com.wellatro.network.intercepter;

import okhttp3.Interceptor;

/**
 * A network interceptor that RetrofitCreator adds to the shared client.
 */
public interface NetworkInterceptor extends Interceptor {
}
