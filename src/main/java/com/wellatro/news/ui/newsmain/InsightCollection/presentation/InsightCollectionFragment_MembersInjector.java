/*
 * Fills the collection fragment's three injected fields, presenter, adapter and list view, from
 * providers given at construction. injectMembers takes one value from each provider in that order
 * and writes it straight into the fragment's public fields. The static inject methods let a
 * component set a single field without an injector instance.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightCollectionFragment_MembersInjector implements MembersInjector<InsightCollectionFragment> {
    private final Provider<InsightCollectionPresenter> presenterProvider;
    private final Provider<InsightCollectionAdapter> adapterProvider;
    private final Provider<INewsListV2> listViewProvider;

    public InsightCollectionFragment_MembersInjector(Provider<InsightCollectionPresenter> presenterProvider, Provider<InsightCollectionAdapter> adapterProvider, Provider<INewsListV2> listViewProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.listViewProvider = listViewProvider;
    }

    public static MembersInjector<InsightCollectionFragment> create(Provider<InsightCollectionPresenter> presenterProvider, Provider<InsightCollectionAdapter> adapterProvider, Provider<INewsListV2> listViewProvider) {
        return new InsightCollectionFragment_MembersInjector(presenterProvider, adapterProvider, listViewProvider);
    }

    @Override
    public void injectMembers(InsightCollectionFragment instance) {
        // Each call asks the provider again; whether that yields a shared or a new object depends
        // on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectListView(instance, listViewProvider.get());
    }

    public static void injectPresenter(InsightCollectionFragment instance, InsightCollectionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(InsightCollectionFragment instance, InsightCollectionAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectListView(InsightCollectionFragment instance, INewsListV2 listView) {
        instance.listView = listView;
    }
}
