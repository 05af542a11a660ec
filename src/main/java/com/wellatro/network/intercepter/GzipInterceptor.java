package com.wellatro.network.intercepter;

import android.text.TextUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzips request bodies unless there is no body or the DisableGzip header is non-empty. An empty
 * DisableGzip value does not disable compression.
 */
public class GzipInterceptor implements NormalInterceptor {
    @Inject
    public GzipInterceptor() {
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request = originalRequest.newBuilder().build();
        if (request.body() == null || !TextUtils.isEmpty(originalRequest.header("DisableGzip"))) {
            return chain.proceed(request);
        }
        // The gzipped body is buffered so that its length is known for Content-Length
        RequestBody body = bufferBody(gzipBody(request.body()));
        // method(...) keeps the original method of the forwarded request. The
        // DisableGzip header is not removed.
        Request compressedRequest = request.newBuilder().method(request.method(), body).header("Content-Encoding", "gzip").header("Content-Length", String.valueOf(body.contentLength())).build();
        return chain.proceed(compressedRequest);
    }

    /**
     * Writes the whole body into memory once. Each writeTo replays a snapshot, so the body can be
     * written more than once, and contentLength is exact.
     */
    public final RequestBody bufferBody(RequestBody request) throws IOException {
        final Buffer buffer = new Buffer();
        request.writeTo(buffer);
        return new RequestBody() {
            @Override // okhttp3.RequestBody
            public MediaType contentType() {
                return request.contentType();
            }

            @Override // okhttp3.RequestBody
            public long contentLength() {
                return buffer.size();
            }

            @Override // okhttp3.RequestBody
            public void writeTo(BufferedSink bufferedSink) throws IOException {
                bufferedSink.write(buffer.snapshot());
            }
        };
    }

    public final RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override // okhttp3.RequestBody
            public MediaType contentType() {
                return body.contentType();
            }

            @Override // okhttp3.RequestBody
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip sink writes the gzip trailer. Without it the compressed output
                // would be incomplete.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }

            @Override // okhttp3.RequestBody
            public long contentLength() {
                // -1 means unknown length, which is why intercept buffers the gzipped body before
                // setting Content-Length.
                return -1L;
            }
        };
    }
}
