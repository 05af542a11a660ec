/*
 * Member injector that hands a XimaHistoryRefreshListView its XimaHistoryAdapter; the static
 * method passes the adapter straight to setRefreshAdapter on the given instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshListView;

public final class XimaHistoryRefreshListViewInjector implements MembersInjector<XimaHistoryRefreshListView> {
  public static void injectRefreshAdapter(
      XimaHistoryRefreshListView instance, XimaHistoryAdapter refreshAdapter) {
    instance.setRefreshAdapter(refreshAdapter);
  }
}
