package com.wellatro.network.exception;

import com.wellatro.network.intercepter.PersistentRequestData;

import java.net.URL;

/**
 * A request that failed in the interceptor chain with an exception other than an IOException.
 */
public class NetworkNonIOException extends NetworkException {

    public NetworkNonIOException(int errorCode, int httpCode, Throwable cause, URL fullUrl, String domainHost,
                                 String apiName, String requestPath, String method, long contentLength,
                                 long consumedTime, PersistentRequestData persistentRequestData) {
        super(errorCode, httpCode, cause, fullUrl, domainHost, apiName, requestPath, method,
                contentLength, consumedTime, persistentRequestData);
    }
}
