/*
 * Dagger factory that shares one INSTANCE, while get() and provideInstance() build a new
 * YdRequestStatusMonitor on every call, so nothing is cached here.
 */
package com.wellatro.news.api.network;

import dagger.internal.Factory;

public final class YdRequestStatusMonitor_Factory implements Factory<YdRequestStatusMonitor> {

    public static final YdRequestStatusMonitor_Factory INSTANCE =
            new YdRequestStatusMonitor_Factory();

    @Override
    public YdRequestStatusMonitor get() {
        return provideInstance();
    }

    public static YdRequestStatusMonitor provideInstance() {
        return new YdRequestStatusMonitor();
    }

    public static YdRequestStatusMonitor_Factory create() {
        return INSTANCE;
    }
}
