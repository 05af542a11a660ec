package com.wellatro.network.exception;

import java.io.IOException;
import java.net.URL;

/**
 * The answer came back but could not be read (errorCode 25 for a malformed body, 4 for a failed
 * read).
 */
public class DataParseException extends IOException {

    public final int errorCode;
    public final URL fullUrl;
    public final String apiName;
    public final String apiPath;
    public final String method;
    public final long contentLength;
    public final long consumedTime;

    public DataParseException(int errorCode, Throwable cause, URL fullUrl, String apiName, String apiPath,
                              String method, long contentLength, long consumedTime) {
        super(cause);
        this.errorCode = errorCode;
        this.fullUrl = fullUrl;
        this.apiName = apiName;
        this.apiPath = apiPath;
        this.method = method;
        this.contentLength = contentLength;
        this.consumedTime = consumedTime;
    }
}
