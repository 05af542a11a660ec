package com.wellatro.news.profile.data.exception;

/**
 * A profile request the server refused; apiErrorStr is the server's message, when it sent one.
 */
public class BaseApiException extends RuntimeException {
    public final String apiErrorStr;

    public BaseApiException(String apiErrorStr) {
        super(apiErrorStr);
        this.apiErrorStr = apiErrorStr;
    }
}
