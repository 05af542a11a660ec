/*
 * Static member-injection helper that assigns the given adapter to the view by calling its
 * setRefreshAdapter setter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshListView;

public final class XimaPaidRefreshListInjector implements MembersInjector<XimaPaidRefreshListView> {
  public static void injectRefreshAdapter(XimaPaidRefreshListView instance,
      XimaPaidAdapter refreshAdapter) {
    instance.setRefreshAdapter(refreshAdapter);
  }
}
