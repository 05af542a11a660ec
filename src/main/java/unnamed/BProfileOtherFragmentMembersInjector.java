/*
 * Static helpers that write a presenter, a news adapter and a news list view straight into the
 * matching fields of a given BProfileOtherFragment. Each call sets one field and does nothing
 * else, so the calls must run before the fragment reads those fields.
 */
package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public final class BProfileOtherFragmentMembersInjector implements MembersInjector<BProfileOtherFragment> {
  public static void injectPresenter(BProfileOtherFragment instance,
      VerticalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsListViewAdapter(BProfileOtherFragment instance,
      INewsAdapter newsListViewAdapter) {
    instance.newsListViewAdapter = newsListViewAdapter;
  }

  public static void injectNewsListView(BProfileOtherFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }
}
