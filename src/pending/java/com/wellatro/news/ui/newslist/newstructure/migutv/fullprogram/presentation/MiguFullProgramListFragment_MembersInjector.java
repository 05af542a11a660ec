package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

/**
 * Sets the fragment's injected fields directly. Each method only stores its argument and checks
 * nothing, so the order of calls does not matter.
 */
public final class MiguFullProgramListFragment_MembersInjector implements MembersInjector<MiguFullProgramListFragment> {
    public static void injectPresenter(MiguFullProgramListFragment instance, MiguFullProgramPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(MiguFullProgramListFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectNewsListView(MiguFullProgramListFragment instance, INewsListV2 newsListView) {
        instance.newsListView = newsListView;
    }
}
