/*
 * A Dagger factory that builds a ComicBoardListRepository from a provider of its remote data
 * source.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardListRepository_Factory
implements Factory<ComicBoardListRepository> {
    public final Provider<ComicBoardListRemoteDataSource> remoteDataSourceProvider;

    public ComicBoardListRepository_Factory(Provider<ComicBoardListRemoteDataSource> provider) {
        this.remoteDataSourceProvider = provider;
    }

    @Override
    public ComicBoardListRepository get() {
        return ComicBoardListRepository_Factory.provideInstance(this.remoteDataSourceProvider);
    }

    public static ComicBoardListRepository provideInstance(Provider<ComicBoardListRemoteDataSource> provider) {
        // The provider is resolved on every get. Whether the repository shares its data source
        // with others therefore depends on that provider's binding.
        return new ComicBoardListRepository(provider.get());
    }

    public static ComicBoardListRepository_Factory create(Provider<ComicBoardListRemoteDataSource> provider) {
        // create only stores the provider, so no data source is made until get runs.
        return new ComicBoardListRepository_Factory(provider);
    }
}
