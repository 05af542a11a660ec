package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import dagger.MembersInjector;

public final class ComicClassifyFragment_MembersInjector implements MembersInjector<ComicClassifyFragment> {
  public static void injectPresenter(ComicClassifyFragment instance,
      ComicClassifyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(ComicClassifyFragment instance,
      ComicClassifyRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(ComicClassifyFragment instance, ComicClassifyAdapter adapter) {
    instance.adapter = adapter;
  }
}
