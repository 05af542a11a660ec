package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class FMStationFragment_MembersInjector implements MembersInjector<FMStationFragment> {

    public FMStationFragment_MembersInjector() {
    }

    public static void injectPresenter(FMStationFragment instance, FMStationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(FMStationFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectListView(FMStationFragment instance, INewsListV2 listView) {
        instance.listView = listView;
    }
}
