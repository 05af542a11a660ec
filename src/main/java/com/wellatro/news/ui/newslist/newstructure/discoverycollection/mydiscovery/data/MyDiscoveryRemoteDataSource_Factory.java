/*
 * Builds MyDiscoveryRemoteDataSource objects: create() returns the shared INSTANCE, and every
 * get() or provideInstance() call constructs a new data source with no arguments.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data;

import dagger.internal.Factory;

public final class MyDiscoveryRemoteDataSource_Factory implements Factory<MyDiscoveryRemoteDataSource> {
    public static final MyDiscoveryRemoteDataSource_Factory INSTANCE = new MyDiscoveryRemoteDataSource_Factory();

    @Override
    public MyDiscoveryRemoteDataSource get() {
        return provideInstance();
    }

    public static MyDiscoveryRemoteDataSource provideInstance() {
        return new MyDiscoveryRemoteDataSource();
    }

    public static MyDiscoveryRemoteDataSource_Factory create() {
        return INSTANCE;
    }
}
