package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class ThemeDiscoverListFragment_MembersInjector implements MembersInjector<ThemeDiscoverListFragment> {

    public static void injectPresenter(ThemeDiscoverListFragment instance, ThemeDiscoverListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(ThemeDiscoverListFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectListView(ThemeDiscoverListFragment instance, INewsListV2 newsListView) {
        instance.listView = newsListView;
    }
}
