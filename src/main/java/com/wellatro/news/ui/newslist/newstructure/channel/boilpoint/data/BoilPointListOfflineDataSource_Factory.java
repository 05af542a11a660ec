/*
 * Factory holding one shared instance of itself; get, provideInstance and
 * newBoilPointListOfflineDataSource each build a new offline data source from its no-argument
 * constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import dagger.internal.Factory;

public final class BoilPointListOfflineDataSource_Factory implements Factory<BoilPointListOfflineDataSource> {
    private static final BoilPointListOfflineDataSource_Factory INSTANCE = new BoilPointListOfflineDataSource_Factory();

    @Override
    public BoilPointListOfflineDataSource get() {
        return provideInstance();
    }

    public static BoilPointListOfflineDataSource provideInstance() {
        return new BoilPointListOfflineDataSource();
    }

    /**
     * Returns the shared factory, not a data source.
     */
    public static BoilPointListOfflineDataSource_Factory create() {
        return INSTANCE;
    }

    public static BoilPointListOfflineDataSource newBoilPointListOfflineDataSource() {
        return new BoilPointListOfflineDataSource();
    }
}
