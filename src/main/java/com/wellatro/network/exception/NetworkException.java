package com.wellatro.network.exception;

import com.wellatro.network.intercepter.PersistentRequestData;

import java.io.IOException;
import java.net.URL;

/**
 * A request that failed before a usable answer came back. errorCode tells how: 3 no network,
 * 4 a bad http status (httpCode holds it), 7 a timeout, 8 any other failure, 10 an unknown host.
 */
public class NetworkException extends IOException {

    public final int errorCode;
    public final int httpCode;
    public final URL fullUrl;
    /**
     * The Host header of the request, when it set one.
     */
    public final String domainHost;
    /**
     * The host that the request was sent to.
     */
    public final String domainIp;
    public final String apiName;
    public final String requestPath;
    public final String method;
    public final long contentLength;
    public final long consumedTime;
    public final PersistentRequestData persistentRequestData;

    public NetworkException(int errorCode, Throwable cause) {
        this(errorCode, 0, cause, null, null, null, null, null, -1, -1, null);
    }

    public NetworkException(int errorCode, int httpCode, Throwable cause, URL fullUrl, String domainHost,
                            String apiName, String requestPath, String method, long contentLength,
                            long consumedTime, PersistentRequestData persistentRequestData) {
        super(cause);
        this.errorCode = errorCode;
        this.httpCode = httpCode;
        this.fullUrl = fullUrl;
        this.domainHost = domainHost;
        this.domainIp = fullUrl != null ? fullUrl.getHost() : null;
        this.apiName = apiName;
        this.requestPath = requestPath;
        this.method = method;
        this.contentLength = contentLength;
        this.consumedTime = consumedTime;
        this.persistentRequestData = persistentRequestData;
    }
}
