package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

/**
 * Each static method assigns one public field of the fragment directly. This is why those fields
 * are public and not private.
 */
public final class KeywordChannelFragment_MembersInjector implements MembersInjector<KeywordChannelFragment> {

    public static void injectPresenter(KeywordChannelFragment instance,
                                       KeywordChannelPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNewsListView(KeywordChannelFragment instance,
                                          INewsListV2 newsListView) {
        instance.newsListView = newsListView;
    }

    public static void injectNewsAdapter(KeywordChannelFragment instance,
                                         INewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }
}
