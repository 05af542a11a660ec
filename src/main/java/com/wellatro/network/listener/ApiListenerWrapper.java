package com.wellatro.network.listener;

/**
 * An ApiListener whose callbacks do nothing until overridden, so a caller overrides only those
 * it needs.
 */
public class ApiListenerWrapper<T> extends ApiListener<T> {

    @Override
    public void onSuccess(T result) {
        // nothing to do by default
    }

    @Override
    public void onFail(Throwable error) {
        // nothing to do by default
    }

    @Override
    public void onFinish() {
        // nothing to do by default
    }
}
