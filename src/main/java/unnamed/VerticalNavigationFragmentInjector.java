/*
 * Static member-injection helpers for VerticalNavigationFragment. Each one writes a single
 * dependency straight into the fragment's field with no null check. None depends on another, so
 * they can run in any order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationAdapter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationFragment;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationPresenter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshListView;

public final class VerticalNavigationFragmentInjector implements MembersInjector<VerticalNavigationFragment> {

  public static void injectNewsListViewAdapter(VerticalNavigationFragment instance,
      VerticalNavigationAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }

  public static void injectNewsListView(VerticalNavigationFragment instance,
      VerticalNavigationRefreshListView newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectPresenter(VerticalNavigationFragment instance,
      VerticalNavigationPresenter presenter) {
    instance.presenter = presenter;
  }
}
