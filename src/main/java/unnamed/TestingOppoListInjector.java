/*
 * Fills three fields of a TestingOppoListFragment: its presenter, news list view and news adapter.
 * Each static setter writes its field directly and does not depend on the others, so a field whose
 * setter is never called keeps whatever value the fragment already held.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment;

public final class TestingOppoListInjector implements MembersInjector<TestingOppoListFragment> {

	public static void injectPresenter(TestingOppoListFragment instance,
			TestOppoListPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectNewsListView(TestingOppoListFragment instance,
			INewsListV2 newsListView) {
		instance.newsListView = newsListView;
	}

	public static void injectNewsAdapter(TestingOppoListFragment instance,
			INewsAdapter newsAdapter) {
		instance.newsAdapter = newsAdapter;
	}

}
