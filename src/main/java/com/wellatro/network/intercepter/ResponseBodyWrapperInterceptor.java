/*
 * Times the downstream call and swaps the response body for a ResponseBodyWrapper. The wrapper
 * carries the ApiName header, encoded path, full URL, method and elapsed time, so code that reads
 * the body later can see which request produced it.
 */
package com.wellatro.network.intercepter;

import com.wellatro.network.bean.reponse.ResponseBodyWrapper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>
 * Create ResponseBodyWrapper: wrap response body with ApiName, API Path, full URL, consumed time and method.
 * </p>
 */
public class ResponseBodyWrapperInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long requestStartTime = System.currentTimeMillis();
        Request request = chain.request();
        String apiName = request.header("ApiName");
        Response response = chain.proceed(request);
        ResponseBody body = response.body();

        // The time covers chain.proceed only, before the body is read. If proceed throws, no
        // wrapper is built and the exception propagates.
        long requestTime = System.currentTimeMillis() - requestStartTime;

        ResponseBodyWrapper responseBodyWrapper = new ResponseBodyWrapper(body);
        responseBodyWrapper.mApiName = apiName;
        responseBodyWrapper.mApiPath = request.url().encodedPath();
        responseBodyWrapper.mConsumedTime = requestTime;
        responseBodyWrapper.mFullUrl = request.url().url();
        responseBodyWrapper.mMethod = request.method();
        return response.newBuilder().body(responseBodyWrapper).build();
    }
}
