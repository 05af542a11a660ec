/*
 * Static helpers that each assign one dependency (the news adapter, the list view or the
 * presenter) straight into the matching field of a TestNewsListFragment. They do no checks, so
 * whatever is passed, null included, replaces the field.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public final class TestNewsListMembersInjector implements MembersInjector<TestNewsListFragment> {
    public static void injectNewsAdapter(TestNewsListFragment instance, INewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }

    public static void injectNewsListView(TestNewsListFragment instance, INewsListV2 newsListView) {
        instance.newsListView = newsListView;
    }

    public static void injectPresenter(TestNewsListFragment instance, TestNewsListPresenter presenter) {
        instance.presenter = presenter;
    }
}
