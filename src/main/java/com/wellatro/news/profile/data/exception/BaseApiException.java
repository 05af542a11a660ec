package com.wellatro.news.profile.data.exception;

/**
 * A profile request the server refused; apiErrorStr is the server's message, when it sent one,
 * taskErrorStr the request task's own message, when it has one.
 */
public class BaseApiException extends RuntimeException {
    public final String apiErrorStr;
    public final String taskErrorStr;

    public BaseApiException(String apiErrorStr) {
        this(apiErrorStr, null);
    }

    public BaseApiException(String apiErrorStr, String taskErrorStr) {
        super(apiErrorStr != null ? apiErrorStr : taskErrorStr);
        this.apiErrorStr = apiErrorStr;
        this.taskErrorStr = taskErrorStr;
    }
}
