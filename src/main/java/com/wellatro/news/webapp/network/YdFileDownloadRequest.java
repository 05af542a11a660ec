/*
 * Downloads a URL with a Volley GET and hands the raw response body, as a byte array, to a
 * listener. The constructor fixes the retry policy and turns caching off, and every instance
 * reports HIGH priority. Parsing for all instances is serialized on one static lock. An
 * OutOfMemoryError while building the result becomes a ParseError, so the error listener runs
 * instead of the success listener.
 */
package com.wellatro.news.webapp.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.concurrent.TimeUnit;

public class YdFileDownloadRequest extends Request<byte[]> {

    /**
     * Static, so one lock is shared by every download request in the process.
     */
    public static final Object sDecodeLock = new Object();
    public final Response.Listener<byte[]> mListener;

    public YdFileDownloadRequest(String url, Response.Listener<byte[]> listener,
                                 Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        // Starts with a 2000 ms timeout and allows 2 retries; DefaultRetryPolicy adds timeout
        // times the multiplier on each retry, so the attempts wait 2000, 6000 and 18000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(2), 2, 2f));
        mListener = listener;
        setShouldCache(false);
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Serialize decoding on a global lock.
        synchronized (sDecodeLock) {
            try {
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (OutOfMemoryError e) {
                VolleyLog.e("Caught OOM for %d download archive, url=%s", response.data.length, getUrl());
                return Response.error(new ParseError(e));
            }
        }
    }

    @Override
    public void deliverResponse(byte[] response) {
        // With a null listener a successful download is dropped silently.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
