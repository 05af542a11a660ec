/*
 * Assigns the fragment's three injected fields one at a time through static helpers, each writing
 * directly to the matching public field. The instance method injectMembers leaves the fragment
 * untouched, so only these helpers fill the fields.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import dagger.MembersInjector;

public final class VerticalNavigationFragment_MembersInjector implements MembersInjector<VerticalNavigationFragment> {
  @Override
  public void injectMembers(VerticalNavigationFragment instance) {
    // do nothing.
  }

  public static void injectPresenter(VerticalNavigationFragment instance,
      VerticalNavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListView(VerticalNavigationFragment instance,
      VerticalNavigationRefreshListView newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsListViewAdapter(VerticalNavigationFragment instance,
      VerticalNavigationAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }
}
