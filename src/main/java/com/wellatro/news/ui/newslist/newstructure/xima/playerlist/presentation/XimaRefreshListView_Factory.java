/*
 * Creates the list view for injection. provideInstance builds it with the provided context, then
 * runs method injection so the adapter is attached before the view is returned. get() repeats this
 * with the stored providers, producing a new view on each call; create only stores the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRefreshListView_Factory implements Factory<XimaRefreshListView> {
    @Override
    public XimaRefreshListView get() {
        return provideInstance(contextProvider, adapterProvider);
    }

    public static XimaRefreshListView provideInstance(Provider<Context> contextProvider,
            Provider<XimalayaPlayListAdapter> adapterProvider) {
        // The adapter is attached only after the constructor has installed the layout manager.
        XimaRefreshListView instance = new XimaRefreshListView(contextProvider.get());
        XimaRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
        return instance;
    }

    public static XimaRefreshListView_Factory create(Provider<Context> contextProvider,
            Provider<XimalayaPlayListAdapter> adapterProvider) {
        return new XimaRefreshListView_Factory(contextProvider, adapterProvider);
    }

    public XimaRefreshListView_Factory(Provider<Context> contextProvider,
            Provider<XimalayaPlayListAdapter> adapterProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    public final Provider<Context> contextProvider;
    public final Provider<XimalayaPlayListAdapter> adapterProvider;
}
