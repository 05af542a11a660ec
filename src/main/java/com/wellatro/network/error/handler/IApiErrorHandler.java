package com.wellatro.network.error.handler;

import io.reactivex.functions.Consumer;

/**
 * Sees the error that ends a request once its retries are used up.
 */
public interface IApiErrorHandler extends Consumer<Throwable> {
}
