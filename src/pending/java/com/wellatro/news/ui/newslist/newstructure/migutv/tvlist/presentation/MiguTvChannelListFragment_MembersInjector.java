package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguTvChannelItemAdapter;

import dagger.MembersInjector;

public final class MiguTvChannelListFragment_MembersInjector implements MembersInjector<MiguTvChannelListFragment> {
  public static void injectPresenter(
      MiguTvChannelListFragment instance, MiguTvChannelListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsAdapter(
      MiguTvChannelListFragment instance, MiguTvChannelItemAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(MiguTvChannelListFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }
}
