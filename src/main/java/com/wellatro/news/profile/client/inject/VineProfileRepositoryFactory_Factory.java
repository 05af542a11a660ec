/*
 * Dagger factory that hands out a new VineProfileRepositoryFactory on each get(). create() always
 * returns the one shared INSTANCE, since the factory itself holds no state.
 */
package com.wellatro.news.profile.client.inject;

import dagger.internal.Factory;

public final class VineProfileRepositoryFactory_Factory implements Factory<VineProfileRepositoryFactory> {
    public static final VineProfileRepositoryFactory_Factory INSTANCE = new VineProfileRepositoryFactory_Factory();

    @Override
    public VineProfileRepositoryFactory get() {
        return provideInstance();
    }

    public static VineProfileRepositoryFactory provideInstance() {
        return new VineProfileRepositoryFactory();
    }

    public static VineProfileRepositoryFactory_Factory create() {
        return INSTANCE;
    }
}
