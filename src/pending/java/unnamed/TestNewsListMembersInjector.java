package unnamed;

import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.news.ui.newslist.NewsListView;

/**
 * Static setters for the fragment's injected fields. The fragment lives in another package, so
 * those fields must be public.
 */
public final class TestNewsListMembersInjector implements MembersInjector2<TestNewsListFragment> {
    public static void injectNewsAdapter(TestNewsListFragment instance, NewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }

    public static void injectNewsListView(TestNewsListFragment instance, NewsListView newsListView) {
        instance.newsListView = newsListView;
    }

    public static void injectPresenter(TestNewsListFragment instance, TestNewsListPresenter presenter) {
        instance.presenter = presenter;
    }
}
