package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListPresenter;

/**
 * Each method assigns one field directly, so these fragment fields cannot be private.
 */
public final class PushNewsListFragmentInjector implements MembersInjector<PushNewsListFragment> {
    public static void injectAdapter(PushNewsListFragment pushNewsListFragment, NewsAdapter newsAdapter) {
        pushNewsListFragment.adapter = newsAdapter;
    }

    public static void injectListView(PushNewsListFragment pushNewsListFragment, ScrollableListView scrollableListView) {
        pushNewsListFragment.listView = scrollableListView;
    }

    public static void injectPresenter(PushNewsListFragment pushNewsListFragment, PushNewsListPresenter pushNewsListPresenter) {
        pushNewsListFragment.presenter = pushNewsListPresenter;
    }
}
