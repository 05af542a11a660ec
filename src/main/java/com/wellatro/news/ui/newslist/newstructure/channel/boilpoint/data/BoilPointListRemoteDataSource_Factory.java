package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import dagger.internal.Factory;

/**
 * Factory holding one shared instance of itself; get, provideInstance and
 * newBoilPointListRemoteDataSource each build a new remote data source from its no-argument
 * constructor.
 */
public final class BoilPointListRemoteDataSource_Factory implements Factory<BoilPointListRemoteDataSource> {
    private static final BoilPointListRemoteDataSource_Factory INSTANCE = new BoilPointListRemoteDataSource_Factory();

    @Override
    public BoilPointListRemoteDataSource get() {
        return provideInstance();
    }

    public static BoilPointListRemoteDataSource provideInstance() {
        return new BoilPointListRemoteDataSource();
    }

    /**
     * Returns the shared factory, not a data source.
     */
    public static BoilPointListRemoteDataSource_Factory create() {
        return INSTANCE;
    }

    public static BoilPointListRemoteDataSource newBoilPointListRemoteDataSource() {
        return new BoilPointListRemoteDataSource();
    }
}
