package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import dagger.MembersInjector;

public final class XimaDetailShowsRefreshListView_MembersInjector implements MembersInjector<XimaDetailShowsRefreshListView> {
  /**
   * Sets the adapter on an existing view. Calling it again replaces the adapter.
   */
  public static void injectSetRefreshAdapter(XimaDetailShowsRefreshListView instance, XimaDetailShowsAdapter adapter) {  
    instance.setRefreshAdapter(adapter);
  }
}
