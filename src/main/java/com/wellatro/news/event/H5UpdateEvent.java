/*
 * Immutable event naming a method to run for an H5 page with an optional parameter string; method
 * is non-null, while param may be null.
 */
package com.wellatro.news.event;

import androidx.annotation.NonNull;

public class H5UpdateEvent {
    @NonNull
    public final String method;
    public final String param;

    public H5UpdateEvent(@NonNull String method, String param) {
        this.method = method;
        this.param = param;
    }

    @NonNull
    public String getMethod() {
        return method;
    }

    public String getParam() {
        return param;
    }
}
