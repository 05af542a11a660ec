/*
 * Static setters that write a presenter, adapter and list view straight into a XimaPaidFragment's
 * fields, one dependency per method. They do no null checks and can be called in any order; each
 * call overwrites what an earlier call set.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshListView;

public final class XimaPaidFragmentMembersInjector implements MembersInjector<XimaPaidFragment> {
  public static void injectAdapter(XimaPaidFragment instance, XimaPaidAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(XimaPaidFragment instance,
      XimaPaidRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectPresenter(XimaPaidFragment instance, XimaPaidPresenter presenter) {
    instance.presenter = presenter;
  }
}
