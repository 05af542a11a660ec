/*
 * Dagger factory that builds the play-list adapter from a Context provider, reading the provider
 * and creating a new adapter on each get() call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimalayaPlayListAdapter_Factory implements Factory<XimalayaPlayListAdapter> {
    public final Provider<Context> contextProvider;

    public XimalayaPlayListAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public XimalayaPlayListAdapter get() {
        return provideInstance(contextProvider);
    }

    /**
     * Static path that get() also uses; the Context is pulled when the adapter is built, not when
     * the factory is created.
     */
    public static XimalayaPlayListAdapter provideInstance(Provider<Context> contextProvider) {
        return new XimalayaPlayListAdapter(contextProvider.get());
    }

    public static XimalayaPlayListAdapter_Factory create(Provider<Context> contextProvider) {
        return new XimalayaPlayListAdapter_Factory(contextProvider);
    }
}
