package com.wellatro.network.exception;

import java.io.IOException;

/**
 * The server answered with a nonzero result code.
 */
public class ApiException extends IOException {

    public final int errorCode;
    public final String status;
    public final String apiName;
    /**
     * The whole response body, as received.
     */
    public final String content;

    public ApiException(int errorCode) {
        this(errorCode, null, null, null, null);
    }

    public ApiException(int errorCode, String message) {
        this(errorCode, null, message, null, null);
    }

    public ApiException(int errorCode, String status, String message, String apiName, String content) {
        super(message);
        this.errorCode = errorCode;
        this.status = status;
        this.apiName = apiName;
        this.content = content;
    }
}
