/*
 * Hands the Context passed to its constructor to the dependency graph, which builds its adapter
 * and list view from it.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MyDiscoveryModule {
    public final Context context;

    public MyDiscoveryModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }
}
