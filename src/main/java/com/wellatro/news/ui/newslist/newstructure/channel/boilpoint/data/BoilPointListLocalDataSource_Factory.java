/*
 * Factory holding one shared instance of itself; get, provideInstance and
 * newBoilPointListLocalDataSource each construct a fresh data source, since its constructor takes
 * no dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import dagger.internal.Factory;

public final class BoilPointListLocalDataSource_Factory implements Factory<BoilPointListLocalDataSource> {
    private static final BoilPointListLocalDataSource_Factory INSTANCE = new BoilPointListLocalDataSource_Factory();

    @Override
    public BoilPointListLocalDataSource get() {
        return provideInstance();
    }

    public static BoilPointListLocalDataSource provideInstance() {
        return new BoilPointListLocalDataSource();
    }

    /**
     * Returns the shared factory, not a data source.
     */
    public static BoilPointListLocalDataSource_Factory create() {
        return INSTANCE;
    }

    public static BoilPointListLocalDataSource newBoilPointListLocalDataSource() {
        return new BoilPointListLocalDataSource();
    }
}
