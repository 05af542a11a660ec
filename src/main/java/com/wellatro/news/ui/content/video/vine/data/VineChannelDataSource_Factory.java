/*
 * Provides VineChannelDataSource to Dagger through one shared, stateless factory instance; each
 * get call constructs a new data source.
 */
package com.wellatro.news.ui.content.video.vine.data;

import dagger.internal.Factory;

public final class VineChannelDataSource_Factory implements Factory<VineChannelDataSource> {
    public static final VineChannelDataSource_Factory INSTANCE = new VineChannelDataSource_Factory();

    @Override
    public VineChannelDataSource get() {
        return provideInstance();
    }

    public static VineChannelDataSource provideInstance() {
        return new VineChannelDataSource();
    }


    public static VineChannelDataSource_Factory create() {
        return INSTANCE;
    }
}
