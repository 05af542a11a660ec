/*
 * Writes a presenter, adapter and list view straight into a XimaRankFragment's fields through
 * static setters, in the shape of a MembersInjector for that fragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshListView;

public final class XimaRankFragmentInjector implements MembersInjector<XimaRankFragment> {
  /**
   * Each setter assigns one field directly, with no null check. The setters are independent of
   * each other, so they may run in any order.
   */
  public static void injectPresenter(XimaRankFragment instance, XimaRankPresenter presenter)
      {
    instance.presenter = presenter;
  }

  public static void injectAdapter(XimaRankFragment instance, XimaRankAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(XimaRankFragment instance, XimaRankRefreshListView listView) {
    instance.listView = listView;
  }
}
