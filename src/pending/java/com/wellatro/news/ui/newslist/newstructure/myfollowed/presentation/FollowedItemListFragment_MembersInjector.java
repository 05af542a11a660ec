package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

public final class FollowedItemListFragment_MembersInjector implements MembersInjector<FollowedItemListFragment> {
  public static void injectPresenter(FollowedItemListFragment instance,
      FollowedItemListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsAdapter(FollowedItemListFragment instance,
      FollowedItemAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(FollowedItemListFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }
}
