/*
 * Dagger factory for the data source, which has no dependencies; one factory instance is shared,
 * while each get() still constructs a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data;

import dagger.internal.Factory;

public final class XimaDetailShowsRemoteDataSource_Factory implements Factory<XimaDetailShowsRemoteDataSource> {
    public static final XimaDetailShowsRemoteDataSource_Factory INSTANCE = new XimaDetailShowsRemoteDataSource_Factory();

    @Override
    public XimaDetailShowsRemoteDataSource get() {
        return provideInstance();
    }

    public static XimaDetailShowsRemoteDataSource provideInstance() {
        return new XimaDetailShowsRemoteDataSource();
    }

    public static XimaDetailShowsRemoteDataSource_Factory create() {
        return INSTANCE;
    }
}
