package com.wellatro.report;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpExceptionDetectInterceptor implements Interceptor {

    public String tag;

    public OkHttpExceptionDetectInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any exception from proceed, including IOException, is logged with the tag and class
        // name. It is returned as a bodyless response with code 1001, so callers see a response,
        // not a throw.
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            String exceptionName = e.getClass().getSimpleName();
            ReportProxy.logEventWithParam(null, "OkHttpExceptionDetectInterceptor", tag, exceptionName);
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(1001)
                    .message(exceptionName)
                    .build();
        }
    }
}
