package com.wellatro.news.ui.newslist.newstructure.likehistory;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class LikeHistoryFragment_MembersInjector
        implements MembersInjector<LikeHistoryFragment> {

    public static void injectPresenter(
            LikeHistoryFragment instance, LikeHistoryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectListView(
            LikeHistoryFragment instance, INewsListV2 listView) {
        instance.listView = listView;
    }

    public static void injectAdapter(
            LikeHistoryFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }
}
