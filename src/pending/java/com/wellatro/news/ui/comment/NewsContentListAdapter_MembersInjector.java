package com.wellatro.news.ui.comment;

import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;

import dagger.MembersInjector;

public final class NewsContentListAdapter_MembersInjector implements MembersInjector<NewsContentListAdapter> {
  public static void injectPrefetchHelper(NewsContentListAdapter instance,
      VideoCollectionPrefetchHelper prefetchHelper) {
    instance.prefetchHelper = prefetchHelper;
  }
}
