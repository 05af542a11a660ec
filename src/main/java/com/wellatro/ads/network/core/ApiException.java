package com.wellatro.ads.network.core;

/**
 * A server answer whose code is not 0: the code and the server's reason.
 */
public class ApiException extends Exception {
    public final int code;
    public final String reason;

    public ApiException(int code, String reason) {
        super("code " + code + ": " + reason);
        this.code = code;
        this.reason = reason;
    }
}
