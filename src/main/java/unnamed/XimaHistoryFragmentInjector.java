/*
 * Static setters that place an adapter, a presenter and a list view into a XimaHistoryFragment's
 * fields. Each writes one field directly, with no null check, and replaces any earlier value.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshListView;

/**
 * Only static methods are declared here, so callers use the class name and need no instance.
 */
public final class XimaHistoryFragmentInjector implements MembersInjector<XimaHistoryFragment> {
  public static void injectAdapter(XimaHistoryFragment instance, XimaHistoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(XimaHistoryFragment instance,
      XimaHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaHistoryFragment instance, XimaHistoryRefreshListView listView) {
    instance.listView = listView;
  }
}
