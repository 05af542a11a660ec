/*
 * Gives SyncHttpClient's blocking request calls an async form by queuing each one on a thread
 * pool, so get and post return at once. The RequestBase overloads turn a request into its URI and
 * body and forward to the string overloads, which run request with the matching method on a worker
 * thread.
 */
package com.wellatro.ads.network.core;

import com.wellatro.ads.network.business.request.RequestBase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClient extends SyncHttpClient {
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    @Override
    public void get(final String uri, final ResponseHandler responseHandler) {
        threadPool.execute(new Runnable() {

            @Override
            public void run() {
                request(uri, Method.GET, null, responseHandler);
            }
        });
    }

    @Override
    public void post(RequestBase request, ResponseHandler responseHandler) {
      // getURI and getBody are called on the caller's thread; only the network call is deferred.
      post(request.getURI(), request.getBody(), responseHandler);
    }

    @Override
    public void get(RequestBase request, ResponseHandler responseHandler) {
      get(request.getURI(), responseHandler);
    }

    @Override
    public void post(final String uri, final String body,
        final ResponseHandler responseHandler) {
        threadPool.execute(new Runnable() {

            @Override
            public void run() {
                request(uri, Method.POST, body, responseHandler);
            }
        });
    }
}
