/*
 * Builds ComicCatalogRefreshListView for Dagger. It constructs the view from the provided Context,
 * then attaches an adapter from the adapter provider through the members injector.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCatalogRefreshListView_Factory implements Factory<ComicCatalogRefreshListView> {
    public final Provider<Context> contextProvider;

    public final Provider<ComicCatalogAdapter> adapterProvider;

    public ComicCatalogRefreshListView_Factory(Provider<Context> contextProvider, Provider<ComicCatalogAdapter> adapterProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public ComicCatalogRefreshListView get() {
        return provideInstance(contextProvider, adapterProvider);
    }

    public static ComicCatalogRefreshListView provideInstance(Provider<Context> contextProvider, Provider<ComicCatalogAdapter> adapterProvider) {
        // Uses the one-argument constructor, so attrs is null and defStyleAttr is 0.
        ComicCatalogRefreshListView instance = new ComicCatalogRefreshListView(contextProvider.get());
        // The adapter is set only after construction, once the layout manager and decoration are
        // in place.
        ComicCatalogRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
        return instance;
    }

    public static ComicCatalogRefreshListView_Factory create(Provider<Context> contextProvider, Provider<ComicCatalogAdapter> adapterProvider) {
        return new ComicCatalogRefreshListView_Factory(contextProvider, adapterProvider);
    }
}
