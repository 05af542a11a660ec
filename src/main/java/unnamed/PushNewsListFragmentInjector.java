package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListPresenter;

/**
 * Each method assigns one field directly, so these fragment fields cannot be private.
 */
public final class PushNewsListFragmentInjector implements MembersInjector<PushNewsListFragment> {
    public static void injectAdapter(PushNewsListFragment pushNewsListFragment, INewsAdapter newsAdapter) {
        pushNewsListFragment.adapter = newsAdapter;
    }

    public static void injectListView(PushNewsListFragment pushNewsListFragment, INewsListV2 scrollableListView) {
        pushNewsListFragment.listView = scrollableListView;
    }

    public static void injectPresenter(PushNewsListFragment pushNewsListFragment, PushNewsListPresenter pushNewsListPresenter) {
        pushNewsListFragment.presenter = pushNewsListPresenter;
    }
}
