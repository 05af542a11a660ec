/*
 * A Dagger factory that builds a ComicBoardRepository from a provider of
 * ComicBoardRemoteDataSource.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardRepository_Factory
implements Factory<ComicBoardRepository> {
    public final Provider<ComicBoardRemoteDataSource> remoteDataSourceProvider;

    public ComicBoardRepository_Factory(Provider<ComicBoardRemoteDataSource> provider) {
        this.remoteDataSourceProvider = provider;
    }

    @Override
    public ComicBoardRepository get() {
        return ComicBoardRepository_Factory.provideInstance(this.remoteDataSourceProvider);
    }

    public static ComicBoardRepository provideInstance(Provider<ComicBoardRemoteDataSource> provider) {
        // The provider is resolved on each get, so the repository uses whichever data source
        // instance the provider's binding hands out.
        return new ComicBoardRepository(provider.get());
    }

    public static ComicBoardRepository_Factory create(Provider<ComicBoardRemoteDataSource> provider) {
        // create only stores the provider, and no data source or repository is built until get
        // runs.
        return new ComicBoardRepository_Factory(provider);
    }
}
