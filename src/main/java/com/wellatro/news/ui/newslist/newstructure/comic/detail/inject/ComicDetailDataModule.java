package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

/**
 * This module provides the initial album data.
 */
@Module
public class ComicDetailDataModule {
    /**
     * Public and writable; provisions return whatever this field holds at the time.
     */
    public ComicAlbum album;

    public ComicDetailDataModule(ComicAlbum album) {
        this.album = album;
    }

    /**
     * Provides {@link ComicAlbum} data
     *
     * @return The given {@link ComicAlbum}.
     */
    @RefreshScope
    @Provides
    public ComicAlbum providesComicAlbumData() {
        // Returns the constructor value unchanged; a null album fails later, in the generated
        // factory.
        return album;
    }
}
