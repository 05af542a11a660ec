/*
 * Attaches a ComicCatalogAdapter to ComicCatalogRefreshListView. It does this either from its own
 * provider through injectMembers or from a given adapter through the static method the factory
 * uses.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCatalogRefreshListView_MembersInjector implements MembersInjector<ComicCatalogRefreshListView> {

    private final Provider<ComicCatalogAdapter> adapterProvider;

    public ComicCatalogRefreshListView_MembersInjector(Provider<ComicCatalogAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(ComicCatalogRefreshListView instance) {
        injectSetRefreshAdapter(instance, adapterProvider.get());
    }

    public static void injectSetRefreshAdapter(ComicCatalogRefreshListView instance, ComicCatalogAdapter adapter) {
        // Goes through setRefreshAdapter, so each injection replaces the list's adapter.
        instance.setRefreshAdapter(adapter);
    }
}
