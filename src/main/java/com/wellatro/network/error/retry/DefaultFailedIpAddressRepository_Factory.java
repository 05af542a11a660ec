/*
 * Dagger factory for DefaultFailedIpAddressRepository. get() and provideInstance() each construct
 * a new repository, while create() returns the one shared, stateless factory.
 */
package com.wellatro.network.error.retry;

import dagger.internal.Factory;

public final class DefaultFailedIpAddressRepository_Factory implements Factory<DefaultFailedIpAddressRepository> {
    public static final DefaultFailedIpAddressRepository_Factory INSTANCE = new DefaultFailedIpAddressRepository_Factory();

    @Override
    public DefaultFailedIpAddressRepository get() {
        return provideInstance();
    }

    public static DefaultFailedIpAddressRepository provideInstance() {
        return new DefaultFailedIpAddressRepository();
    }

    public static DefaultFailedIpAddressRepository_Factory create() {
        return INSTANCE;
    }
}
