/*
 * Dagger-style members injector for ThemeDiscoverListFragment: each static method writes one
 * dependency (adapter, list view or presenter) straight into the fragment's field and replaces any
 * earlier value. The fields are assigned directly, so they must stay reachable from this package.
 * No method checks its arguments, so a null argument is stored as given.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter;

public final class ThemeDiscoverFragmentMembersInjector implements MembersInjector<ThemeDiscoverListFragment> {
    public static void injectAdapter(ThemeDiscoverListFragment themeDiscoverListFragment, INewsAdapter newsAdapter) {
        themeDiscoverListFragment.adapter = newsAdapter;
    }

    public static void injectListView(ThemeDiscoverListFragment themeDiscoverListFragment, INewsListV2 scrollableListView) {
        themeDiscoverListFragment.listView = scrollableListView;
    }

    public static void injectPresenter(ThemeDiscoverListFragment themeDiscoverListFragment, ThemeDiscoverListPresenter themeDiscoverListPresenter) {
        themeDiscoverListFragment.presenter = themeDiscoverListPresenter;
    }
}
