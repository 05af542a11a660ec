/*
 * Dagger module holding the Context given to its constructor and exposing it under RefreshScope;
 * the component refuses to build without this module.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ComicClassifyModule {
    public Context context;

    public ComicClassifyModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }
}
