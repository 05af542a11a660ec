/*
 * One-method callback that reports whether an operation succeeded.
 */
package com.wellatro.news.presenter;

public interface ListenerCallbackInterface {
    void result(boolean isSuccess);
}
