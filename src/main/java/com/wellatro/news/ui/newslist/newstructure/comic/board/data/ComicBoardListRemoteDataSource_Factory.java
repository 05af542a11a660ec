/*
 * A Dagger factory for ComicBoardListRemoteDataSource, whose constructor takes no dependencies, so
 * a single static INSTANCE serves every caller.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import dagger.internal.Factory;

public final class ComicBoardListRemoteDataSource_Factory
implements Factory<ComicBoardListRemoteDataSource> {
    public static final ComicBoardListRemoteDataSource_Factory INSTANCE = new ComicBoardListRemoteDataSource_Factory();

    @Override
    public ComicBoardListRemoteDataSource get() {
        // get does no caching of its own, and each call builds a new data source.
        return ComicBoardListRemoteDataSource_Factory.provideInstance();
    }

    public static ComicBoardListRemoteDataSource provideInstance() {
        return new ComicBoardListRemoteDataSource();
    }

    public static ComicBoardListRemoteDataSource_Factory create() {
        return INSTANCE;
    }
}
