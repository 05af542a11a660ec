/*
 * Wraps the downstream call and turns failures into a NetworkException or NetworkNonIOException.
 * Each one carries an error code, the URL, path, method, Host header, ApiName and a
 * PersistentRequestData snapshot. IOExceptions are classified in a fixed order: no network (3),
 * then timeouts (7), then unknown host (10), and anything else gets code 8. Any other exception
 * becomes a NetworkNonIOException with code 8.
 */
package com.wellatro.network.intercepter;

import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.exception.NetworkNonIOException;
import com.wellatro.news.util.NewNetworkUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * This is an interceptor converting request failures and non-200 responses
 * to {@link NetworkException} and {@link NetworkNonIOException}.
 */

public class ExceptionHandlerInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        String apiName = request.header("ApiName");
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // throwNetworkException always throws, so this check comes first: a timeout while
            // offline is reported as 3, not 7.
            if (!NewNetworkUtil.isNetworkAvailable()) {
                throwNetworkException(3,
                        e, request, getHost(request), apiName);
            }
            if ((e instanceof ConnectTimeoutException)
                    || (e instanceof SocketTimeoutException)) {
                throwNetworkException(7,
                        e, request, getHost(request), apiName);
            } else if (e instanceof UnknownHostException) {
                throwNetworkException(10,
                        e, request, getHost(request), apiName);
            }
            // Any other IOException ends here with code 8 and a status of 0.
            throw new NetworkException(8, 0,
                    e, request.url().url(), getHost(request), apiName,
                    request.url().encodedPath(), request.method(), -1,
                    -1, PersistentRequestData.fromRequest(request));
        } catch (Exception e) {
            throw new NetworkNonIOException(8,
                    0, e, request.url().url(), getHost(request), apiName,
                    request.url().encodedPath(), request.method(), -1, -1,
                    PersistentRequestData.fromRequest(request));
        }

        // Elapsed time is measured only when a response arrives, and it is passed on only with the
        // non-200 exception.
        long requestTime = System.currentTimeMillis() - startTime;
        // Any status except exactly 200 is a failure, including 204 and other 2xx codes. The
        // response is closed first because the caller never receives it, and the status goes into
        // the exception.
        if (response.code() != 200) {
            response.close();
            throw new NetworkException(4,
                    response.code(), null, request.url().url(), getHost(request), apiName,
                    request.url().encodedPath(), request.method(), -1,
                    requestTime, PersistentRequestData.fromRequest(request));
        }
        return response;
    }

    public final void throwNetworkException(int errorCode, Throwable e,
                                       Request original,
                                       String host, String apiName) throws NetworkException {
        throw new NetworkException(errorCode, 0,
                e, original.url().url(), host, apiName,
                original.url().encodedPath(), original.method(), -1, -1,
                PersistentRequestData.fromRequest(original));
    }

    /**
     * Reads the Host header as it stands on the request; the result is null when the request has
     * none.
     */
    public final String getHost(Request request) {
        return request.header("Host");
    }
}
