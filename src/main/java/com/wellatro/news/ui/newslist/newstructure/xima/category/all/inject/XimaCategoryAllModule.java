/*
 * Dagger module that keeps the Context passed to its constructor and hands that same object out
 * through provideContext, which the component uses for the adapter and the list view.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class XimaCategoryAllModule {
    public Context context;

    public XimaCategoryAllModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }
}
