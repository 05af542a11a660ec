/*
 * Dagger members injector for TestAdListFragment whose static methods assign the news list view,
 * adapter and presenter directly to the fragment's fields.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListPresenter;

public final class TestAdListFragmentMembersInjector implements MembersInjector<TestAdListFragment> {
  /**
   * Plain field assignment with no null check, so these fragment fields must be visible from this
   * package.
   */
  public static void injectNewsListView(TestAdListFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectNewsAdapter(TestAdListFragment instance,
      INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectPresenter(TestAdListFragment instance,
      TestAdListPresenter presenter) {
    instance.presenter = presenter;
  }
}
