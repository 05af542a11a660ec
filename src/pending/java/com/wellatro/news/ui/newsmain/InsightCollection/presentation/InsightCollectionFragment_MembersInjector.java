package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class InsightCollectionFragment_MembersInjector implements MembersInjector<InsightCollectionFragment> {
    public InsightCollectionFragment_MembersInjector() {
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
