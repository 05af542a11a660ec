/*
 * Writes dependencies straight into the public fields of a BProfileVineFragment: the news list
 * view, its adapter and the presenter. Each static method sets exactly one field and does nothing
 * else, so the caller decides the order and whether any field stays unset.
 */
package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public final class BProfileVineMembersInjector implements MembersInjector<BProfileVineFragment> {
    /**
     * No null check is made, so passing null simply leaves the field null.
     */
    public static void injectNewsListView(BProfileVineFragment bProfileVineFragment, INewsListV2 scrollableListView) {
        bProfileVineFragment.newsListView = scrollableListView;
    }

    public static void injectNewsListViewAdapter(BProfileVineFragment bProfileVineFragment, INewsAdapter newsAdapter) {
        bProfileVineFragment.newsListViewAdapter = newsAdapter;
    }

    public static void injectPresenter(BProfileVineFragment bProfileVineFragment, VerticalPresenter verticalPresenter) {
        bProfileVineFragment.presenter = verticalPresenter;
    }
}
