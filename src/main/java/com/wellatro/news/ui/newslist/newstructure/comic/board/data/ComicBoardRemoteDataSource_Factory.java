/*
 * A Dagger factory for ComicBoardRemoteDataSource, which has no dependencies, so one static
 * INSTANCE is reused, and each get builds a new data source without caching.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import dagger.internal.Factory;

public final class ComicBoardRemoteDataSource_Factory
implements Factory<ComicBoardRemoteDataSource> {
    public static final ComicBoardRemoteDataSource_Factory INSTANCE = new ComicBoardRemoteDataSource_Factory();

    @Override
    public ComicBoardRemoteDataSource get() {
        return ComicBoardRemoteDataSource_Factory.provideInstance();
    }

    public static ComicBoardRemoteDataSource provideInstance() {
        return new ComicBoardRemoteDataSource();
    }

    public static ComicBoardRemoteDataSource_Factory create() {
        return INSTANCE;
    }
}
