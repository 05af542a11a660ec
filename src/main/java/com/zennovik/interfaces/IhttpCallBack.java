package com.zennovik.interfaces;

/**
 * Result of an AppHttpClient request: the body or error text, the status code, the elapsed
 * milliseconds and the objects the caller passed along.
 */
public interface IhttpCallBack {
    void onSuccess(Object result, int status, Object[] objects);

    void onError(String error, int status, int elapsedMillis, Object[] objects);
}
