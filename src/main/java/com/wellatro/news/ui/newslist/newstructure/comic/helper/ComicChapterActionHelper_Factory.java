/*
 * Dagger factory for ComicChapterActionHelper. Each get call resolves the context and album
 * providers again and constructs a new helper, so no instance is cached here.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.helper;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicChapterActionHelper_Factory implements Factory<ComicChapterActionHelper> {
    public final Provider<Context> contextProvider;

    public final Provider<ComicAlbum> comicAlbumProvider;

    public ComicChapterActionHelper_Factory(Provider<Context> contextProvider,
                                            Provider<ComicAlbum> comicAlbumProvider) {
        this.contextProvider = contextProvider;
        this.comicAlbumProvider = comicAlbumProvider;
    }

    @Override
    public ComicChapterActionHelper get() {
        return provideInstance(contextProvider, comicAlbumProvider);
    }

    /**
     * Static, so an instance can be built from two providers without creating a factory; get
     * delegates here.
     */
    public static ComicChapterActionHelper provideInstance(Provider<Context> contextProvider, Provider<ComicAlbum> comicAlbumProvider) {
        return new ComicChapterActionHelper(contextProvider.get(), comicAlbumProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static ComicChapterActionHelper_Factory create(Provider<Context> contextProvider, Provider<ComicAlbum> comicAlbumProvider) {
        return new ComicChapterActionHelper_Factory(contextProvider, comicAlbumProvider);
    }
}
