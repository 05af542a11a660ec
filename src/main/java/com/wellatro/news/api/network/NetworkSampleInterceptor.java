/*
 * Wraps each request in bandwidth sampling when RxNetQuality enables it, so DeviceBandwidthSampler
 * measures traffic while the rest of the chain runs.
 */
package com.wellatro.news.api.network;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.wellatro.network.intercepter.NormalInterceptor;
import com.wellatro.signal.RxNetQuality;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network sample interceptor used to record network connection quality.
 */
public class NetworkSampleInterceptor implements NormalInterceptor {

    @Inject
    public NetworkSampleInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (!RxNetQuality.isEnableSampler()) {
            return chain.proceed(chain.request());
        } else {
            // The finally block stops sampling even when proceed throws, so a failed request does
            // not leave the sampler running.
            try {
                DeviceBandwidthSampler.getInstance().startSampling();
                return chain.proceed(chain.request());
            } finally {
                DeviceBandwidthSampler.getInstance().stopSampling();
            }
        }
    }
}
