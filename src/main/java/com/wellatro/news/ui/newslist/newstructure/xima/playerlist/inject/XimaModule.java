/*
 * Hands the Context and AlbumInitialInfo given at construction to the component, returning the
 * same stored objects on every call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class XimaModule {
    /**
     * Both values are fixed when the module is created; the component reads them lazily through
     * the provide methods below.
     */
    public final AlbumInitialInfo albumInitialInfo;
    public Context context;

    public XimaModule(Context context, AlbumInitialInfo albumInitialInfo) {
        this.context = context;
        this.albumInitialInfo = albumInitialInfo;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public AlbumInitialInfo provideAlbumInitialInfo() {
        return albumInitialInfo;
    }
}
