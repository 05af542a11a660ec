/*
 * Supplies a VerticalNavigationRefreshListView with its refresh adapter by calling the view's
 * setter from a static method.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationAdapter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshListView;

public final class VerticalNavigationRefreshBinder implements MembersInjector<VerticalNavigationRefreshListView> {
  /**
   * 刷新 Adapter
   */
  public static void bindRefreshAdapter(VerticalNavigationRefreshListView instance,
      VerticalNavigationAdapter refreshAdapter) {
    // The adapter is passed through as given, with no null check.
    instance.setRefreshAdapter(refreshAdapter);
  }
}
