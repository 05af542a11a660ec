/*
 * Applies method injection to a VerticalNavigationRefreshListView by calling its setRefreshAdapter
 * with the given adapter; the instance method injectMembers performs no injection itself.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import dagger.MembersInjector;

public final class VerticalNavigationRefreshListView_MembersInjector implements MembersInjector<VerticalNavigationRefreshListView> {
  @Override
  public void injectMembers(VerticalNavigationRefreshListView instance) {
    // do nothing.
  }

  public static void injectSetRefreshAdapter(VerticalNavigationRefreshListView instance,
      VerticalNavigationAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
